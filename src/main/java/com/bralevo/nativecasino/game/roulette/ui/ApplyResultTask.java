/*
 * Timer callback that places one chip for a result bet. It hides the bets table's drag handler
 * first, adds a chip on the bet's field, then calls dealNextBet.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.roulette3.RouletteBet;

class ApplyResultTask extends Timer.Task {
    final RouletteScreen table;
    final RouletteBet result;

    ApplyResultTask(RouletteScreen table, RouletteBet result) {
        this.table = table;
        this.result = result;
    }

    public void run() {
        table.betsTable.getDragHandler().hide();
        table.betsTable.addChipFromBet(result.getField());
        table.dealNextBet();
    }
}
