package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.roulette.bets.Bet;

class ApplyResultTask extends Timer.Task {
    final RouletteScreen table;
    final Bet result;

    ApplyResultTask(RouletteScreen table, Bet result) {
        this.table = table;
        this.result = result;
    }

    public void run() {
        // Clears the whole table state first, so only the result's bet type remains before the
        // next deal.
        table.betsTable.getState().reset();
        table.betsTable.addBet(result.getType());
        table.dealNextBet();
    }
}
