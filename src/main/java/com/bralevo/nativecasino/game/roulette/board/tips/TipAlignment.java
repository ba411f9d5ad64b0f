/*
 * Placement choices for a tip's background image relative to its field.
 */
package com.bralevo.nativecasino.game.roulette.board.tips;

public enum TipAlignment {
    LEFT, CENTER, RIGHT
}
