/*
 * Timer callback that plays the ball-drop sound first, then has the screen's frameTicker show the
 * win message for its stored time.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.roulette.RouletteSoundPlayer;

class SpinTimerTask extends Timer.Task {
    final RouletteScreen table;
    final long time;

    SpinTimerTask(RouletteScreen table, long time) {
        this.table = table;
        this.time = time;
    }

    public void run() {
        RouletteSoundPlayer.getInstance().playBallDrop();
        table.frameTicker.showYouWin(time);
    }
}
