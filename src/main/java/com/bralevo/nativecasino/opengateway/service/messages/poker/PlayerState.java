package com.bralevo.nativecasino.opengateway.service.messages.poker;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Listener registry for PlayerListener. Each on* method passes its arguments unchanged to every
 * listener, in registration order, on the caller's thread, while holding the list lock.
 */
public class PlayerState {
    /**
     * Raw LinkedList guarded by its own monitor. The casts below assume only PlayerListener
     * objects are added.
     */
    private final List listeners = new LinkedList();

    public void addListener(PlayerListener listener) {
        synchronized (listeners) {
            // contains uses equals, so two listeners that compare equal count as one.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(PlayerListener listener) {
        synchronized (listeners) {
            // Removing a listener that was never registered does nothing.
            listeners.remove(listener);
        }
    }

    public void onBettingInfo(int cards, List handStates, boolean bankruptOrActionTimeout, boolean samBlindTurn, GameBettingInfo bettingInfo , long bettingPossibilities) {
        synchronized (listeners) {
            // A listener that throws stops delivery to the rest and propagates to the caller. A
            // slow listener holds up registration on other threads.
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onBettingInfo(cards, handStates, bankruptOrActionTimeout, samBlindTurn, bettingInfo, bettingPossibilities);
            }
        }
    }

    /**
     * winAmountPerHand is shared by reference with every listener, not copied.
     */
    public void onWin(long winAmount, ArrayList winAmountPerHand) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onWin(winAmount, winAmountPerHand);
            }
        }
    }

    public void onCards(ArrayList cards) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onCards(cards);
            }
        }
    }

    public void onCard(PTCCard card) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onCard(card);
            }
        }
    }

    public void onDoubleUpCards(ArrayList cards) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onDoubleUpCards(cards);
            }
        }
    }

    public void onHandState(long dealerHand, long dealerPrevPotSize, long potSize, int handIdx, boolean bankruptOrTimeout, boolean samBlindTurn, List handsState, int discardedCards) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onHandState(dealerHand, dealerPrevPotSize, potSize, handIdx, bankruptOrTimeout, samBlindTurn, handsState, discardedCards);
            }
        }
    }

    /**
     * Listeners must not wait on a thread that adds or removes listeners here, because that thread
     * needs the lock held during this dispatch.
     */
    public void onResult(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onResult(errCode, errDescription, securedDealDelay, gameWindowHTML);
            }
        }
    }

    public void onError(int severity, String source, int errorCode, String description) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onError(severity, source, errorCode, description);
            }
        }
    }

    public void onDealResult(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onDealResult(errCode, errDescription, securedDealDelay, gameWindowHTML);
            }
        }
    }

    public void onDoubleUpResult(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onDoubleUpResult(errCode, errDescription, securedDealDelay, gameWindowHTML);
            }
        }
    }

    public void onSelectResult(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onSelectResult(errCode, errDescription, securedDealDelay, gameWindowHTML);
            }
        }
    }

    public void onCollectResult(int errCode, String errDescription, int securedDealDelay, String gameWindowHTML) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                PlayerListener listener = (PlayerListener)obj;
                listener.onCollectResult(errCode, errDescription, securedDealDelay, gameWindowHTML);
            }
        }
    }

}
