/*
 * Posted by GameController.openUrl: on the UI thread it hides the lobby's progress indicator, then
 * shows the terms and conditions dialog for the string it was given, held in gameId.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.lobby.dialogs.TermsAndConditionsDialog;

class GameLaunchRunner implements Runnable {

    final LobbyActivity lobbyActivity;
    final String gameId;

    GameLaunchRunner(LobbyActivity lobbyActivity, String gameId) {
        this.lobbyActivity = lobbyActivity;
        this.gameId = gameId;
    }

    @Override
    public void run() {
        lobbyActivity.hideProgress();
        TermsAndConditionsDialog.showTerms(gameId,
                lobbyActivity.getSupportFragmentManager());
    }

}
