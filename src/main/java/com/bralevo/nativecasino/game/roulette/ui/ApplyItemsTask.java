/*
 * Timer callback that restores a saved list of items onto the screen's bets table, then calls
 * dealNextBet to continue.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.utils.Timer;

import java.util.List;

class ApplyItemsTask extends Timer.Task {
    final RouletteScreen table;
    final List items;

    ApplyItemsTask(RouletteScreen table, List items) {
        this.table = table;
        this.items = items;
    }

    public void run() {
        table.betsTable.restoreBets(items);
        table.dealNextBet();
    }
}
