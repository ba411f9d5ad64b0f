/*
 * Asks the lobby activity for a token, using the callback that the application's lobby config
 * builds for this activity; the application must be a BaseGameApplication.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.application.BaseGameApplication;

class TokenLoadRunner implements Runnable {

    final LobbyActivity lobbyActivity;

    TokenLoadRunner(LobbyActivity lobbyActivity) {
        this.lobbyActivity = lobbyActivity;
    }

    @Override
    public void run() {
        BaseGameApplication application = (BaseGameApplication) lobbyActivity.getApplication();
        lobbyActivity.requestToken(application.getLobbyConfig().buildTokenCallback(lobbyActivity));
    }

}
