/*
 * Keeps a duplicate-free list of BaccaratListener objects and calls each one, in the order added,
 * for every baccarat event. Registration and dispatch all lock the list itself, so callbacks run
 * while that lock is held.
 */
package com.bralevo.nativecasino.opengateway.service.baccarat;

import com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLoginResponse;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class dispatches events to listener.
 */
public class BaccaratEventDispatcher {

    /**
     * Raw list of BaccaratListener, cast back at each dispatch and guarded by its own monitor.
     */
    private final List listeners = new LinkedList();

    /**
     * Add new listener to being dispatches.
     * @param listener to be added.
     */
    public void addListener(BaccaratListener listener) {
        synchronized (listeners) {
            // contains uses equals, so registering the same listener twice keeps one entry and it
            // is called once per event.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Remove old listener from being dispatches.
     * @param listener to be removed.
     */
    public void removeListener(BaccaratListener listener) {
        synchronized (listeners) {
            // Removing a listener that was never added changes nothing.
            listeners.remove(listener);
        }
    }

    public void dispatchAddCoinError(int status, String sStatus, int button, String sButtonText) {
        synchronized (listeners) {
            // A callback that adds or removes a listener on the same thread re-enters this lock
            // and changes the list mid-iteration, so the iterator throws
            // ConcurrentModificationException; an exception from any callback also skips the
            // listeners after it.
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                BaccaratListener item = (BaccaratListener)iter.next();
                item.onAddCoinError(status, sStatus, button, sButtonText);
            }
        }
    }

    public void dispatchDealResponse(long value, List items) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                BaccaratListener item = (BaccaratListener)iter.next();
                item.onDealResponse(value, items);
            }
        }
    }

    public void dispatchDealError(int status, String sStatus, int button, String sButtonText) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                BaccaratListener item = (BaccaratListener)iter.next();
                item.onDealError(status, sStatus, button, sButtonText);
            }
        }
    }

    public void dispatchLoginResponse(BaccaratLoginResponse msg) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                BaccaratListener item = (BaccaratListener)iter.next();
                item.onLoginResponse(msg);
            }
        }
    }
}
