/*
 * The two actions ClearRebetButton can perform, switched with setMode().
 */
package com.bralevo.nativecasino.game.roulette.betting.controls;

public enum ClearRebetMode {
    CLEAR,
    REBET_X2,
}
