/*
 * Keeps a registration-ordered, duplicate-free list of LoginListener objects and delivers each
 * login event to every one, from terms-and-conditions prompts and login success to temp-token and
 * session-parameter results. Every method locks the list, so registration and delivery on
 * different threads never overlap, and callbacks run while the lock is held.
 */
package com.bralevo.nativecasino.opengateway.service.login;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class dispatches events to listener.
 */
public class LoginEventDispatcher {

    /**
     * Raw list of LoginListener, cast back at each dispatch; its own monitor is the only lock.
     */
    private final List listeners = new LinkedList();

    /**
     * Add new listener to being dispatches.
     * @param listener to be added.
     */
    public void addListener(LoginListener listener) {
        synchronized (listeners) {
            // Membership is by equals, so a repeated add is ignored and the listener still gets
            // one call per event; a null listener would be stored and fail with
            // NullPointerException at the next dispatch.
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
            // Removes the first equal entry; an unknown listener is ignored.
            listeners.remove(listener);
        }
    }

    /** @see LoginListener#onBrowseToTermsAndConditions */
    public void dispatchBrowseToTermsAndConditions(String text) {
        synchronized (listeners) {
            // Listeners are called in the order they were added. A callback that adds or removes a
            // listener on the same thread re-enters this lock and alters the list mid-iteration,
            // so the iterator throws ConcurrentModificationException; any exception from a
            // callback also skips the listeners after it and reaches the caller.
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onBrowseToTermsAndConditions(text);
            }
        }
    }

    /** @see LoginListener#onUmsBrowseToTermsAndConditions */
    public void dispatchUmsBrowseToTermsAndConditions(String val1, String val2) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onUmsBrowseToTermsAndConditions(val1, val2);
            }
        }
    }

    /** @see LoginListener#onLoggedIn */
    public void dispatchLoggedIn(String val1, String val2) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onLoggedIn(val1, val2);
            }
        }
    }

    /** @see LoginListener#onUmsLoggedIn */
    public void dispatchUmsLoggedIn(String val1, String val2, String val3) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onUmsLoggedIn(val1, val2, val3);
            }
        }
    }

    /** @see LoginListener#onTempTokenInfo */
    public void dispatchTempTokenInfo(String str1, String str2, String str3, int num) {
        // num is passed through untouched; LoginListener names it secondsLeft.
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onTempTokenInfo(str1, str2, str3, num);
            }
        }
    }

    /** @see LoginListener#onUmsLoginFailed */
    public void dispatchUmsLoginFailed(int status, String statusDesc, int button, String buttonText) {
        // The failure dispatches share one shape: status code, status text, button code and button
        // text, all passed unchanged.
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onUmsLoginFailed(status, statusDesc, button, buttonText);
            }
        }
    }

    /** @see LoginListener#onUmsTempTokenFailed */
    public void dispatchUmsTempTokenFailed(int status, String statusDesc, int button, String buttonText) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onUmsTempTokenFailed(status, statusDesc, button, buttonText);
            }
        }
    }

    /** @see LoginListener#onSessionParametersSet */
    public void dispatchSessionParametersSet() {
        // The same locking, ordering and no-change-during-callback rules as
        // dispatchBrowseToTermsAndConditions apply.
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onSessionParametersSet();
            }
        }
    }

    /** @see LoginListener#onSessionParametersFailed */
    public void dispatchSessionParametersFailed(int status, String statusDesc, int button, String buttonText) {
        // Other threads calling addListener or removeListener wait until this loop finishes, since
        // the lock is held for the whole delivery.
        synchronized (listeners) {
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                LoginListener item = (LoginListener)iter.next();
                item.onSessionParametersFailed(status, statusDesc, button, buttonText);
            }
        }
    }
}
