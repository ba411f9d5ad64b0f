/*
 * Timer task that starts the winning animation by calling playSound on its grid.
 */
package com.bralevo.nativecasino.game.jackpot;

import com.badlogic.gdx.utils.Timer;

class SpinDelayTask extends Timer.Task {
    final JackpotGrid grid;

    SpinDelayTask(JackpotGrid grid) {
        this.grid = grid;
    }

    @Override
    public void run() {
        this.grid.playSound();
    }
}
