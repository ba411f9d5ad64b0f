/*
 * Receives the download-finished broadcast that GameController.registerReceivers listens for. When
 * a launch was deferred and the finished game equals the current entry's game, it retries the
 * launch.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralevo.nativecasino.lobby.games.NativeGame;

class GameLoadedReceiver extends BroadcastReceiver {

    final GameController gameController;

    GameLoadedReceiver(GameController gameController) {
        this.gameController = gameController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NativeGame game = (NativeGame) intent.getParcelableExtra("game");
        if (gameController.pendingGameLaunch && game.equals(gameController.currentItem.getItem())) {
            // Cleared before the retry, because launchCurrentGame sets it again if the game is
            // still not AVAILABLE.
            gameController.pendingGameLaunch = false;
            gameController.launchCurrentGame();
        }
    }

}
