/*
 * Runs on each timer tick for SpainStrategy and first refreshes the limit panel. If time has run
 * out, it cancels itself and handles the time limit; otherwise it checks for a time notice and
 * counts one more second.
 */
package com.bralevo.nativecasino.regulation;

import com.badlogic.gdx.utils.Timer;

class SpainTimerTask extends Timer.Task {
    final SpainStrategy strategy;

    SpainTimerTask(SpainStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void run() {
        strategy.updateSessionInfo();

        if (strategy.timeLimit <= strategy.elapsedTime) {
            cancel();

            strategy.handleTimeLimitReached();
        } else {
            strategy.checkTimeNotification();

            strategy.elapsedTime++;
        }
    }
}
