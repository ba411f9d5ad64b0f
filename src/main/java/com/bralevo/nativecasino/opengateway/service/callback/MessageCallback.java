/*
 * Callback pair for connection state changes, taking no arguments.
 */
package com.bralevo.nativecasino.opengateway.service.callback;

public interface MessageCallback {
    void onConnected();
    void onDisconnected();
}
