/*
 * Runs on the loading indicator for a standard limits update and decides whether the player picks
 * limits or the game starts at once.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.lobby.LobbyGameEntry;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;

/**
 * Limits to show
 */
class ShowLimitsTask implements Runnable {

    final LobbyServiceListener lobby;
    final GameBettingInfo info;
    final ArrayList limits;

    ShowLimitsTask(LobbyServiceListener l, GameBettingInfo i, ArrayList a) {
        lobby = l;
        info = i;
        limits = a;
    }

    @Override
    public void run() {
        // The dialog appears only outside fun mode and only for a selected game whose isDemo() is
        // true; otherwise the received betting info is used directly. selectedGame must be a
        // NativeGame here.
        if (!(lobby.lobby.funMode) && ((NativeGame) lobby.lobby.selectedGame).isDemo()) {
            lobby.lobby.lobbyActivity.showLimitsDialog((NativeGame)lobby.lobby.selectedGame, info, limits, lobby.lobby.queued,
                    new LimitsSelectionCallback(this));
        } else {
            lobby.lobby.currentItem = new LobbyGameEntry(lobby.lobby.selectedGame, info,
                    lobby.lobby.funMode, lobby.lobby.queued);
            lobby.lobby.launchCurrentGame();
        }
    }
}
