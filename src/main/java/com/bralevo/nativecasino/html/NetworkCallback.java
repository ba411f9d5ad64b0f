/*
 * Mirrors connection-state changes into the session. On connect it stores the device IP address
 * under the ipaddress replacement key. On disconnect it marks the session logged out and asks the
 * view to log out.
 */
package com.bralevo.nativecasino.html;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.opengateway.service.callback.MessageCallback;
import com.bralevo.nativecasino.utils.NetworkUtils;

class NetworkCallback implements MessageCallback {
    final GameServiceConnection owner;

    NetworkCallback(GameServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onConnected() {
        SessionManager.getInstance().putReplacement("ipaddress", NetworkUtils.getIpAddress(true));
    }

    @Override
    public void onDisconnected() {
        SessionManager.getInstance().setLoggedIn(false);
        owner.view.logout();
    }
}
