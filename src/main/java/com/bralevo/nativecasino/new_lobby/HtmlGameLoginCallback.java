/*
 * Result of the login that GameController.openHtmlGame requests for real-money HTML play. The
 * returned string becomes the entry's URL, which launchCurrentGame passes to the game as
 * html5gametoken. The game and mode are recorded as the controller's selection before the launch.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.controller.ResultCallback2;
import com.bralevo.nativecasino.lobby.HtmlLobbyGameEntry;
import com.bralevo.nativecasino.lobby.games.HtmlGame;

class HtmlGameLoginCallback implements ResultCallback2 {

    final GameController gameController;
    final HtmlGame game;
    final boolean funMode;

    HtmlGameLoginCallback(GameController gameController, HtmlGame game, boolean funMode) {
        this.gameController = gameController;
        this.game = game;
        this.funMode = funMode;
    }

    @Override
    public void onResult(String url) {
        gameController.setCurrentItem(new HtmlLobbyGameEntry(game, null, funMode,
                false, url));
        gameController.selectedGame = game;
        gameController.funMode = funMode;
        gameController.launchCurrentGame();
    }
}
