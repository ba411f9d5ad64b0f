/*
 * Applies the player's choice from the standard limits dialog to the controller that
 * ShowLimitsTask reaches through its listener.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.lobby.LobbyGameEntry;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.lobby.dialogs.GameBettingCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

/**
 *  Process betting info from dialog
 */
class LimitsSelectionCallback implements GameBettingCallback {
    final ShowLimitsTask task;

    LimitsSelectionCallback(ShowLimitsTask task) {
        this.task = task;
    }

    @Override
    public void onGameJoined(NativeGame selected, GameBettingInfo betting, boolean fun) {
        // The entry carries the controller's queued flag; launchCurrentGame then starts it.
        task.lobby.lobby.setCurrentItem(new LobbyGameEntry(selected, betting, fun, task.lobby.lobby.queued));
        task.lobby.lobby.launchCurrentGame();
    }

    @Override
    public void onDismissed() {
        // Closing the dialog without joining resets the controller instead of launching.
        task.lobby.lobby.reset();
    }
}
