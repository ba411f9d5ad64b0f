package com.bralevo.nativecasino.game.gamble;

/**
 * Represents gamble mode
 */
public enum GambleChoice
{
    /**
     * Double player win.
     */
    Double,
    /**
     * Gamble that ends with 1.5 double.
     */
    DoubleHalf
}
