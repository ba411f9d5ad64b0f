/*
 * Result labels for each payout: win, tie or losing.
 */
package com.bralevo.nativecasino.game.holdem.round;

public enum Outcome {
    WIN, TIE, LOSING;
}
