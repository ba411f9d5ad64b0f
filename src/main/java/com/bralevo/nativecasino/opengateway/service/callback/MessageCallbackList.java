/*
 * Keeps MessageCallback listeners without duplicates and broadcasts connection changes to them,
 * synchronizing every access on the list.
 */
package com.bralevo.nativecasino.opengateway.service.callback;

import java.util.LinkedList;
import java.util.List;

public class MessageCallbackList {
    private final List listeners = new LinkedList();

    public void addListener(MessageCallback messageCallback) {
        synchronized (listeners) {
            if (!listeners.contains(messageCallback)) {
                listeners.add(messageCallback);
            }
        }
    }

    public void removeListener(MessageCallback messageCallback) {
        synchronized (listeners) {
            listeners.remove(messageCallback);
        }
    }

    /**
     * Runs listeners in registration order under the lock, so add or remove calls from other
     * threads wait, and a listener must not change the list from within its own callback.
     */
    public void notifyConnectionChanged(boolean connected) {
        synchronized (listeners) {
            for (Object o : listeners) {
                MessageCallback messageCallback = (MessageCallback) o;
                if(connected) {
                    messageCallback.onConnected();
                } else {
                    messageCallback.onDisconnected();
                }
            }
        }
    }
}
