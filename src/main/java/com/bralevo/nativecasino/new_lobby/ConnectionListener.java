/*
 * Forwards the registration result to the controller's lobby activity: success calls
 * onRegistrationSuccess, and an error shows the dialog for its code without using the message
 * text.
 */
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
    public void onSuccess() {
        lobby.lobbyActivity.onRegistrationSuccess();
    }

    @Override
    public void onError(int i, String s) {
        lobby.lobbyActivity.showErrorDialog(i);
    }
}
