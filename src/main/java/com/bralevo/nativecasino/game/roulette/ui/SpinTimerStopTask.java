/*
 * Timer callback that has the screen's serviceLoop show the win for its stored time, then plays
 * the ball-drop sound.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.roulette.RouletteSoundPlayer;

class SpinTimerStopTask extends Timer.Task {
    final RouletteScreen table;
    final long time;

    SpinTimerStopTask(RouletteScreen table, long time) {
        this.table = table;
        this.time = time;
    }

    public void run() {
        table.serviceLoop.showWin(time);
        RouletteSoundPlayer.getInstance().playBallDrop();
    }
}
