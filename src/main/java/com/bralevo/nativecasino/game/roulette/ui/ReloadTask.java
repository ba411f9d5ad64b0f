/*
 * Timer callback that calls showDolly on the bets table for the straight bet of the game model's
 * result number.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.roulette.bets.street.StraightBet;

class ReloadTask extends Timer.Task {
    final RouletteScreen table;

    ReloadTask(RouletteScreen table) {
        this.table = table;
    }

    public void run() {
        table.betsTable.showDolly(StraightBet.forNumber(table.gameModel.getResult()));
    }
}
