/*
 * A slot engine for the Football game that sets WILD and SCATTER as the engine's wild and scatter
 * symbols and adjusts the spin counter after a free-spin session is restored.
 */
package com.bralevo.nativecasino.game.football.model;

import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.FreeSpinsInfo;

import java.util.List;

public class FreeSpinsGame extends SlotEngine{
    public FreeSpinsGame(GameConfig gameConfig, List winLineCalculator) {
        super(gameConfig, winLineCalculator);
        wildSymbol = FootballSymbol.WILD;
        scatterSymbol = FootballSymbol.SCATTER;
    }

    @Override
    public void restoreFreeSpins(FreeSpinsInfo data) {
        // super runs first so that spinStats holds the restored values before they are checked.
        super.restoreFreeSpins(data);
        // an unfinished free-spin session restored on an even, non-zero count advances the spin counter
        if(spinStats.getFreeSpins() < this.config.getFreeSpinsAwarded()){
            if(spinStats.getFreeSpins()%2 == 0 && spinStats.getFreeSpins() != 0){
                spinStats.incrementSpinCount();
            }
        }
    }
}
