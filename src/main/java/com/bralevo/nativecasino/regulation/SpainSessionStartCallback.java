/*
 * Receives the limits chosen in the Spain limits dialog and makes them active on the strategy. It
 * resets elapsed time and the notification count, then restarts the once-a-second session timer.
 */
package com.bralevo.nativecasino.regulation;

import com.bralevo.nativecasino.callbacks.TimeListener;

class SpainSessionStartCallback implements TimeListener {
    final SpainStrategy strategy;

    SpainSessionStartCallback(SpainStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onTick(long bet, long time, long interval) {
        strategy.sessionLimitsActive = true;

        strategy.betLimit = bet;
        strategy.timeLimit = time;
        strategy.notificationInterval = interval;

        strategy.elapsedTime = 0;
        strategy.notificationCount = 0;

        strategy.startTimer();
    }
}
