/*
 * Timer task that, when it fires, shows the stored win amount through the screen's autoSpinTimer
 * with showYouWin.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import com.badlogic.gdx.utils.Timer;

class AwardTask extends Timer.Task {
    final GameScreen screen;
    final long amount;

    AwardTask(GameScreen parent, long win) {
        this.screen = parent;
        amount = win;
    }

    @Override
    public void run() {
        screen.autoSpinTimer.showYouWin(amount);
    }
}
