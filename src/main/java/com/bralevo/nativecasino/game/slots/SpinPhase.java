package com.bralevo.nativecasino.game.slots;

/**
 * Enum for the gameplay stage of the app. BETTING means we are awaiting a
 * user interaction. SPINNING means the reels are spinning.
 * SHOWING_RESULT means the spin result is being presented.
 *
 */
public enum SpinPhase {
    BETTING,
    /**
     * Only SPINNING blocks trySpinStart, and entering it deducts regular bets.
     */
    SPINNING,
    SHOWING_RESULT
}
