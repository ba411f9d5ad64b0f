/*
 * Receives a temporary token, stores it in the session as the replacement for the temptoken key,
 * and then asks the lobby activity to log in with it.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.controller.ResultCallback2;
import com.bralevo.nativecasino.controller.SessionManager;

class TokenCallback2 implements ResultCallback2 {

    final LobbyActivity lobbyActivity;

    TokenCallback2(LobbyActivity lobbyActivity) {
        this.lobbyActivity = lobbyActivity;
    }

    @Override
    public void onResult(String tempToken) {
        SessionManager.getInstance().putReplacement("temptoken", tempToken);
        lobbyActivity.loginWithTempToken();
    }
}
