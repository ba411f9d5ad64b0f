/*
 * Runs on the loading indicator for a roulette limits update and either asks the player to choose
 * limits or launches the game directly.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.lobby.LobbyGameEntry;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RouletteBettingInfo;

import java.util.ArrayList;

/**
 *  Start showing limits sequence
 */
class ShowRouletteLimitsTask implements Runnable {
    final LobbyServiceListener lobby;
    final ArrayList limits;

    ShowRouletteLimitsTask(LobbyServiceListener l, ArrayList a) {
        lobby = l;
        limits = a;
    }

    @Override
    public void run() {
        // With no limits, the game launches at once with empty roulette betting info.
        if (limits.size() == 0) {
            lobby.lobby.currentItem = new LobbyGameEntry(lobby.lobby.selectedGame,
                    RouletteBettingInfo.empty(), lobby.lobby.funMode, lobby.lobby.queued);
            lobby.lobby.launchCurrentGame();
            return;
        }

        // Outside fun mode the dialog gets null as the betting info and picks from the limits
        // list.
        if (!lobby.lobby.funMode) {
            lobby.lobby.lobbyActivity.showLimitsDialog((NativeGame)lobby.lobby.selectedGame, null, limits,
                    lobby.lobby.queued, new RouletteLimitsCallback(this));
        } else {
            // Fun mode takes the first entry and passes false for queued, unlike the other paths,
            // which pass the controller's queued flag.
            lobby.lobby.currentItem = new LobbyGameEntry(lobby.lobby.selectedGame,
                    (GameBettingInfo) limits.get(0), lobby.lobby.funMode, false);
            lobby.lobby.launchCurrentGame();
        }
    }
}
