/*
 * Coarse result that each HandResult maps to: a player win, a push or a dealer win.
 */
package com.bralevo.nativecasino.game.blackjack;

public enum Outcome {
    PLAYER_WIN,
    DEAD_HEAT,
    DEALER_WIN
}
