/*
 * Reacts to two broadcasts for a NetworkConnection. On a connectivity change it disables the TCP
 * connection if there is no active network or the noConnectivity extra is true. Otherwise it calls
 * performConnect, unless the service is already connected or the connection is running. On a
 * session-finished action it re-enables the connection and then connects.
 */
package com.bralevo.nativecasino.opengateway.service.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

class ConnectivityReceiver extends BroadcastReceiver {
    final NetworkConnection service;

    ConnectivityReceiver(NetworkConnection networkConnection) {
        this.service = networkConnection;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            if (((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo() == null || intent.getBooleanExtra("noConnectivity", false)) {
                this.service.tcpConnection.setEnabled(false);
            } else if (!this.service.connected && !this.service.tcpConnection.isRunning()) {
                this.service.performConnect();
            }
        } else if ("com.bralevo.nativecasino.opengateway.service.api.network.SESSION_FINISHED".equals(intent.getAction())) {
            // Re-enabling comes first, because a lost-network broadcast may have left the
            // connection disabled.
            this.service.tcpConnection.setEnabled(true);
            this.service.performConnect();
        }
    }
}
