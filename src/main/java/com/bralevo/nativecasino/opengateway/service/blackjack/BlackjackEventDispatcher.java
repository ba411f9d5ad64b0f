/*
 * Keeps a registration-ordered, duplicate-free list of BlackjackListener objects and relays each
 * blackjack event, including bet, deal and input errors, client state, input requests and
 * responses, and the game finish, to every one of them. Registration and every dispatch
 * synchronize on the list, so they never interleave across threads and callbacks run while that
 * lock is held.
 */
package com.bralevo.nativecasino.opengateway.service.blackjack;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class dispatches events to listener.
 */
public class BlackjackEventDispatcher {

    /**
     * Raw list of BlackjackListener, cast back at dispatch time; the list is its own lock.
     */
    private final List listeners = new LinkedList();

    /**
     * Add new listener to being dispatches.
     * @param listener to be added.
     */
    public void addListener(BlackjackListener listener) {
        synchronized (listeners) {
            // Checked with equals, so adding a listener twice still yields one call per event; the
            // order of first addition is the delivery order.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Remove old listener from being dispatches.
     * @param listener to be removed.
     */
    public void removeListener(BlackjackListener listener) {
        synchronized (listeners) {
            // A listener not in the list is ignored; only the first equal entry is removed.
            listeners.remove(listener);
        }
    }

    /**
     * The four lists are the same objects for every listener, so changes one listener makes to
     * them are seen by listeners later in the list.
     */
    public void dispatchClientStateNotification(long value, ArrayList firstList, ArrayList secondList, ArrayList thirdList, ArrayList fourthList) {
        synchronized (listeners) {
            // A callback that registers or removes a listener on the same thread re-enters this
            // lock and changes the list during iteration, making the iterator throw
            // ConcurrentModificationException; an exception from any callback also skips the
            // remaining listeners.
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                BlackjackListener item = (BlackjackListener)iter.next();
                item.onClientStateNotification(value, firstList, secondList, thirdList, fourthList);
            }
        }
    }

    public void dispatchBetError(int status, String statusText, int button, String buttonText) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                BlackjackListener item = (BlackjackListener)iter.next();
                item.onBetError(status, statusText, button, buttonText);
            }
        }
    }

    public void dispatchDealResponse(long value, ArrayList firstList, ArrayList secondList, PTCCard card) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                BlackjackListener item = (BlackjackListener)iter.next();
                item.onDealResponse(value, firstList, secondList, card);
            }
        }
    }

    public void dispatchInputRequired(HandIndexType newHandIndex) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                BlackjackListener item = (BlackjackListener)iter.next();
                item.onInputRequired(newHandIndex);
            }
        }
    }

    /**
     * bets is shared across listeners in the same way as the lists in the state notification.
     */
    public void dispatchInputResponse(HandIndexType handIndex, BlackjackActionType action, ArrayList bets) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                BlackjackListener item = (BlackjackListener)iter.next();
                item.onInputResponse(handIndex, action, bets);
            }
        }
    }

    public void dispatchGameFinish(ArrayList cards) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                BlackjackListener item = (BlackjackListener)iter.next();
                item.onGameFinish(cards);
            }
        }
    }

    /**
     * Deal and input errors carry the same status, status text, button and button text as bet
     * errors, passed through unchanged.
     */
    public void dispatchDealError(int status, String statusText, int button, String buttonText) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                BlackjackListener item = (BlackjackListener)iter.next();
                item.onDealError(status, statusText, button, buttonText);
            }
        }
    }

    public void dispatchInputError(int status, String statusText, int button, String buttonText) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                BlackjackListener item = (BlackjackListener)iter.next();
                item.onInputError(status, statusText, button, buttonText);
            }
        }
    }
}
