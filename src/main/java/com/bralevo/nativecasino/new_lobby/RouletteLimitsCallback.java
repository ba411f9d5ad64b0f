/*
 * Applies the player's choice from the roulette limits dialog that ShowRouletteLimitsTask opens.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.lobby.LobbyGameEntry;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.lobby.dialogs.GameBettingCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

/***
 *  Process result of roulette limits dialog
 */
class RouletteLimitsCallback implements GameBettingCallback {
    final ShowRouletteLimitsTask task;

    RouletteLimitsCallback(ShowRouletteLimitsTask task) {
        this.task = task;
    }

    @Override
    public void onGameJoined(NativeGame selected, GameBettingInfo betting, boolean fun) {
        // The entry carries the controller's queued flag, then launchCurrentGame starts the game
        // with the chosen betting.
        task.lobby.lobby.setCurrentItem(new LobbyGameEntry(selected, betting,
                fun, task.lobby.lobby.queued));
        task.lobby.lobby.launchCurrentGame();
    }

    @Override
    public void onDismissed() {
        // Closing the dialog without joining resets the controller instead of launching.
        task.lobby.lobby.reset();
    }
}
