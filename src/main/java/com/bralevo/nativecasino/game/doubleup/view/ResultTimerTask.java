/*
 * Timer task that tells the table's listener a delay has elapsed, passing 0; GambleTable schedules
 * it when all five cards are held.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.utils.Timer;

class ResultTimerTask extends Timer.Task {
    final GambleTable table;

    ResultTimerTask(GambleTable table) {
        this.table = table;
    }

    @Override
    public void run() {
        table.listener.onDelayElapsed(0);
    }
}
