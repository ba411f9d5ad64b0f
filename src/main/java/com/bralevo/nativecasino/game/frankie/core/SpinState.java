/*
 * Three phases of a round: betting, spinning and showing the result.
 */
package com.bralevo.nativecasino.game.frankie.core;

public enum SpinState {
    BETTING, SPINNING, SHOWING_RESULT;


}
