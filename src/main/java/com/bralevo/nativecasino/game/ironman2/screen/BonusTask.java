/*
 * Timer task that, when it fires, hands the stored bonus amount to showWin on the screen's
 * backgroundRenderer.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import com.badlogic.gdx.utils.Timer;

class BonusTask extends Timer.Task {
    final GameScreen screen;
    final long amount;

    BonusTask(GameScreen parent, long bonus) {
        this.screen = parent;
        amount = bonus;
    }

    @Override
    public void run() {
        screen.backgroundRenderer.showWin(amount);
    }
}
