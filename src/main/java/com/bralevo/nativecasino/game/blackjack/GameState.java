/*
 * Phases a blackjack round moves through, from betting to round end.
 */
package com.bralevo.nativecasino.game.blackjack;

public enum GameState {
    BETTING, PLAYING, FINISHING, SHOWING_RESULT, ROUND_FINISHED
}
