/*
 * Phases of a Hold'em round, which HoldemGame uses to decide which actions apply.
 */
package com.bralevo.nativecasino.game.holdem.round;

public enum RoundState {

    BETTING, PLAYING, FINISHING, SHOWING_RESULT;
}
