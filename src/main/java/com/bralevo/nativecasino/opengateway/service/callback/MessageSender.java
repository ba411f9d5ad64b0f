/*
 * Contract for a connection endpoint: sending and receiving text, tracking connected state, and
 * registering MessageCallback listeners.
 */
package com.bralevo.nativecasino.opengateway.service.callback;

public interface MessageSender {
    void disconnect();
    void addListener(MessageCallback listener);
    void send(String string);
    void setConnected(boolean connected);
    void removeListener(MessageCallback listener);
    void receive(String string);
    boolean isConnected();
}
