/*
 * Maps a symbol count to a payout. Counts are 1-based, so getPayout(3) reads payouts[2].
 */
package com.bralevo.nativecasino.game.model;

/**
 * Provides basic pay table functionality
 */
public class PayTable
{
    private int[] payouts;

    public PayTable(final int... payouts)
    {
        this.payouts = payouts;
    }

    public int getPayout(final int symbolCount)
    {
        return payouts[symbolCount - 1];
    }
}
