package com.bralevo.nativecasino.game.spin;

/**
 * Slot spin states.
 */
public enum SpinState {
    /** Player can place their bets. */
    BETTING,
    /** Animating reels. */
    SPINNING,
    /** After the last reel has stopped, either returns to betting or presents the result. */
    SHOWING_RESULT
}
