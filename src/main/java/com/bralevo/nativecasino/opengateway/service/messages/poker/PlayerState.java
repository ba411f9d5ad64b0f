/*
 * Holds PlayerListener subscriptions without duplicates and relays each poker response or error to
 * all of them. Every method synchronizes on the listener list, so a broadcast and a registration
 * from different threads never overlap, and listeners run one after another in registration order
 * on the broadcasting thread. Arguments, including lists and cards, pass through as the same
 * objects to each listener.
 */
package com.bralevo.nativecasino.opengateway.service.messages.poker;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PlayerState {
    /**
     * Serves as both the subscriber store and the lock; it is a raw list, so entries are cast back
     * to PlayerListener when broadcasting.
     */
    private final List listeners = new LinkedList();

    /**
     * Duplicates by equals are skipped, so registering twice still yields one call per event.
     */
    public void addListener(PlayerListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Removing a listener that is not registered has no effect.
     */
    public void removeListener(PlayerListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * A listener that adds or removes listeners from inside this or any other callback changes the
     * list during iteration, so registration must happen outside callbacks.
     */
    public void onSelectHandResponse(int cards, List handStates, boolean bankruptOrActionTimeout, boolean samBlindTurn, GameBettingInfo bettingInfo , long bettingPossibilities) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onSelectHandResponse(cards, handStates, bankruptOrActionTimeout, samBlindTurn, bettingInfo, bettingPossibilities);
            }
        }
    }

    /**
     * winAmountPerHand is shared by all listeners, so one listener changing it changes what later
     * listeners see.
     */
    public void onDealResponse(long winAmount, ArrayList winAmountPerHand) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onDealResponse(winAmount, winAmountPerHand);
            }
        }
    }

    /**
     * With no listeners registered, events are simply dropped.
     */
    public void onFinishResponse(ArrayList cards) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onFinishResponse(cards);
            }
        }
    }

    /**
     * A null card is passed on without checks, and handling it is up to each listener.
     */
    public void onDoubleUpResponse(PTCCard card) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onDoubleUpResponse(card);
            }
        }
    }

    public void onDoubleSelectResponse(ArrayList cards) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onDoubleSelectResponse(cards);
            }
        }
    }

    /**
     * All eight values go through in the same order; the listener interface fixes that order, so a
     * reordering must change both.
     */
    public void onClientStateNotification(long dealerHand, long dealerPrevPotSize, long potSize, int handIdx, boolean bankruptOrTimeout, boolean samBlindTurn, List handsState, int discardedCards) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onClientStateNotification(dealerHand, dealerPrevPotSize, potSize, handIdx, bankruptOrTimeout, samBlindTurn, handsState, discardedCards);
            }
        }
    }

    /**
     * Each listener is called even if an earlier one handled the error, but an exception thrown by
     * one stops the loop and skips the rest.
     */
    public void onSelectHandError(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onSelectHandError(errCode, errDescription, securedDealDelay, gameWindowHTML);
            }
        }
    }

    /**
     * The signature differs from the other errors: severity and source replace the deal delay and
     * the HTML.
     */
    public void onDealError(int severity, String source, int errorCode, String description) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onDealError(severity, source, errorCode, description);
            }
        }
    }

    public void onFinishError(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onFinishError(errCode, errDescription, securedDealDelay, gameWindowHTML);
            }
        }
    }

    public void onDoubleUpError(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onDoubleUpError(errCode, errDescription, securedDealDelay, gameWindowHTML);
            }
        }
    }

    /**
     * A slow listener holds the lock and delays both later listeners and any concurrent
     * registration.
     */
    public void onDoubleSelectError(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onDoubleSelectError(errCode, errDescription, securedDealDelay, gameWindowHTML);
            }
        }
    }

    public void onCollectWinError(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onCollectWinError(errCode, errDescription, securedDealDelay, gameWindowHTML);
            }
        }
    }

}
