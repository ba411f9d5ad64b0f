package com.bralevo.nativecasino.opengateway.service.login;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class dispatches events to listener.
 */
public class LoginEventDispatcher {

    /**
     * Guarded by its own monitor. Every access below synchronizes on this list.
     */
    private final List listeners = new LinkedList();

    /**
     * Add new listener to being dispatches.
     * @param listener to be added.
     */
    public void addListener(LoginListener listener) {
        synchronized (listeners) {
            // The equality check keeps each listener in the list at most once, so adding it again
            // does nothing.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Remove old listener from being dispatches.
     * @param listener to be removed.
     */
    public void removeListener(LoginListener listener) {
        synchronized (listeners) {
            // Removing a listener that was never added does nothing.
            listeners.remove(listener);
        }
    }

    /** @see LoginListener#onTextReceived */
    public void dispatchTextReceived(String text) {
        // The lock is held while listeners run. They are called in the order they were added, on
        // the dispatching thread. Add or remove calls from other threads wait until the loop ends.
        // A listener that throws stops delivery to the ones after it. A callback must not add or
        // remove listeners on this dispatcher: the re-entrant lock lets it in, and the list
        // iterator then fails.
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onTextReceived(text);
            }
        }
    }

    /** @see LoginListener#onTextPairReceived */
    public void dispatchTextPairReceived(String val1, String val2) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onTextPairReceived(val1, val2);
            }
        }
    }

    /** @see LoginListener#onPairChanged */
    public void dispatchPairChanged(String val1, String val2) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onPairChanged(val1, val2);
            }
        }
    }

    /** @see LoginListener#onTextTripleReceived */
    public void dispatchTextTripleReceived(String val1, String val2, String val3) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onTextTripleReceived(val1, val2, val3);
            }
        }
    }

    /** @see LoginListener#onTextWithNumberReceived */
    public void dispatchTextWithNumberReceived(String str1, String str2, String str3, int num) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                // num is delivered as the listener's secondsLeft argument.
                item.onTextWithNumberReceived(str1, str2, str3, num);
            }
        }
    }

    /** @see LoginListener#onStatusReceived */
    public void dispatchStatusReceived(int status, String statusDesc, int button, String buttonText) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onStatusReceived(status, statusDesc, button, buttonText);
            }
        }
    }

    /** @see LoginListener#onStatusChanged */
    public void dispatchStatusChanged(int status, String statusDesc, int button, String buttonText) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onStatusChanged(status, statusDesc, button, buttonText);
            }
        }
    }

    /** @see LoginListener#onCleared */
    public void dispatchCleared() {
        // The same locking, ordering and no-change-during-callback rules as dispatchTextReceived
        // apply.
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onCleared();
            }
        }
    }

    /** @see LoginListener#onStatusUpdated */
    public void dispatchStatusUpdated(int status, String statusDesc, int button, String buttonText) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onStatusUpdated(status, statusDesc, button, buttonText);
            }
        }
    }
}
