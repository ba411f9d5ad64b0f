package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.opengateway.service.registration.RegistrationCallback;

/**
 *  Connection listener
 */
class ConnectionListener implements RegistrationCallback {

    final GameController lobby;

    ConnectionListener(GameController g) {
        lobby = g;
    }

    @Override
    public void onRegistered() {
        lobby.lobbyActivity.showRegistrationSuccess();
    }

    @Override
    public void onRegistrationFailed(int i, String s) {
        lobby.lobbyActivity.showError(i);
    }
}
