/*
 * Timer callback that plays the place-bets sound, then schedules a FinishDelayTask one second
 * later to return the screen to the table.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.roulette.RouletteSoundPlayer;

class StartDelayTask extends Timer.Task {
    final RouletteScreen table;

    StartDelayTask(RouletteScreen table) {
        this.table = table;
    }

    public void run() {
        RouletteSoundPlayer.getInstance().playPlaceBets();
        Timer.schedule(new FinishDelayTask(this), 1.0F);
    }
}
