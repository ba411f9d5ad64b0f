package com.bralevo.nativecasino.regulation;

/**
 * The UK autoplay session: active from the moment the player's limits arrive until the limits
 * dialog is finished. While it is active, reality-check messages are shown at once; a reset
 * restarts the running totals the limits are checked against.
 */
class UkSession {
    private final UkStrategy strategy;
    private boolean active;

    UkSession(UkStrategy strategy) {
        this.strategy = strategy;
    }

    boolean isActive() {
        return active;
    }

    void onLimitsReceived() {
        active = true;
    }

    void onLimitsFinished() {
        active = false;
    }

    void resetSession() {
        strategy.netResult = 0;
        strategy.maxWin = 0;
        strategy.jackpotWon = false;
        strategy.roundCount = 0;
    }
}
