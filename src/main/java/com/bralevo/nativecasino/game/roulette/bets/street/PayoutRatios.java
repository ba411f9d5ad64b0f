/*
 * Static payout multiples per bet type, where 35 means 35 to 1; each enum constructor copies the
 * value once at class load.
 */
package com.bralevo.nativecasino.game.roulette.bets.street;

/**
 * Payout ratios for the bet types.
 */
public class PayoutRatios {
    public static int straightPayout = 35;
    public static int splitPayout = 17;
    public static int streetPayout = 11;
    public static int cornerPayout = 8;
    public static int sixLinePayout = 5;
    public static int dozenPayout = 2;
    public static int evenMoneyPayout = 1;
}
