/*
 * Copies newly received loss, single-win and jackpot limits into the shared strategy. It then
 * zeroes the per-session tracking (net result, max win, round count and the jackpot flag) so
 * counting restarts under the new limits, and only after that notifies the regulation; finishing
 * is simply forwarded.
 */
package com.bralevo.nativecasino.regulation;

import com.bralevo.nativecasino.callbacks.StateListener;

class SessionCallback implements StateListener {
    final UkStrategy strategy;

    SessionCallback(UkStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onSeek(long lossLimit, boolean singleWinLimitSet, long singleWinLimit, boolean jackpotEnabled) {
        strategy.lossLimit = lossLimit;
        strategy.singleWinLimitSet = singleWinLimitSet;
        strategy.singleWinLimit = singleWinLimit;
        strategy.jackpotEnabled = jackpotEnabled;

        strategy.netResult = 0;
        strategy.maxWin = 0;
        strategy.jackpotWon = false;
        strategy.roundCount = 0;

        strategy.regulation.onLimitsReceived();
    }

    @Override
    public void onFinish() {
        strategy.regulation.onLimitsFinished();
    }
}
