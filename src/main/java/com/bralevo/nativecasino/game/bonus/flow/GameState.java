/*
 * Round phases: betting, spin in progress, and presenting a result.
 */
package com.bralevo.nativecasino.game.bonus.flow;

public enum GameState {
    BETTING, SPINNING, SHOWING_RESULT
}
