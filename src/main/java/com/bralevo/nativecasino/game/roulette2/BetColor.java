/*
 * Chip icon color for a bet. BoardRenderer draws no icon for NO_COLOR.
 */
package com.bralevo.nativecasino.game.roulette2;

public enum BetColor {
    RED,
    BLACK,
    GREEN,
    NO_COLOR
}
