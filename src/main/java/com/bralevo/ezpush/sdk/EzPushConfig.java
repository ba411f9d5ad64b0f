/*
 * Connection settings that SessionManager reads when it opens a ServerConnection.
 */
package com.bralevo.ezpush.sdk;

public interface EzPushConfig {
    String getHost();
    int getPort();
    boolean isSsl();
}
