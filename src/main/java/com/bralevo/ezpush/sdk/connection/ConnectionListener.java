/*
 * Callbacks a ServerConnection makes on its reader thread: one when it starts, then one for each
 * non-empty message.
 */
package com.bralevo.ezpush.sdk.connection;

public interface ConnectionListener {
    void onMessage(String msg, ServerConnection connection);
    void onConnected(ServerConnection connection);
}
