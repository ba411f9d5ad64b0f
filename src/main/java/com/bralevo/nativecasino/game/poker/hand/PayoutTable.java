/*
 * Holds one payout for each bet level from 1 to 5 for every hand, and HandRank reads these arrays
 * at bet minus one.
 */
package com.bralevo.nativecasino.game.poker.hand;

public enum PayoutTable {
    NONE(new int[]{0, 0, 0, 0, 0}),
    JACKS_OR_BETTER(new int[]{1, 2, 3, 4, 5}),
    TWO_PAIR(new int[]{2, 4, 6, 8, 10}), 
    THREE_OF_A_KIND(new int[]{3, 6, 9, 12, 15}), 
    STRAIGHT(new int[]{4, 8,12, 16, 20}),
    FLUSH(new int[]{5, 10,15, 20, 25}),
    FULL_HOUSE(new int[]{8, 16, 24, 32, 40}),
    FOUR_OF_A_KIND(new int[]{25, 50, 75, 100, 125}), 
    STRAIGHT_FLUSH(new int[]{50, 100, 150, 200, 250}), 
    /**
     * This is the only top entry that is not five times the first: 4000 rather than 1250.
     */
    ROYAL_FLUSH(new int[]{250, 500, 750, 1000, 4000});

    private int[] payouts;

    PayoutTable(int[] payouts) {
        this.payouts = payouts;
    }

    /**
     * Returns the array itself, which HandRank stores as it is, so any write to it changes what
     * HandRank pays.
     */
    public int[] getPayouts() {
        return payouts;
    }
}
