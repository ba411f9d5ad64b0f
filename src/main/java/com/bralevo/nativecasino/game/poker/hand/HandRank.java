/*
 * Ranks the poker hands. Each rank ties together a message key, the payout array from the
 * PayoutTable entry of the same name, and a strength from 0 for NONE to 9 for ROYAL_FLUSH that
 * orders the hands.
 */
package com.bralevo.nativecasino.game.poker.hand;

import com.bralevo.nativecasino.common.format.I18nManager;

public enum HandRank {
    NONE ("NOT_QUALIFIED", PayoutTable.NONE.getPayouts(), 0), 
    JACKS_OR_BETTER ("JACKS_OR_BETTER", PayoutTable.JACKS_OR_BETTER.getPayouts(), 1), 
    TWO_PAIR ("TWO_PAIR", PayoutTable.TWO_PAIR.getPayouts(), 2), 
    THREE_OF_A_KIND("3_OF_A_KIND", PayoutTable.THREE_OF_A_KIND.getPayouts(), 3), 
    STRAIGHT("STRAIGHT", PayoutTable.STRAIGHT.getPayouts(), 4), 
    FLUSH("FLUSH", PayoutTable.FLUSH.getPayouts(), 5), 
    FULL_HOUSE("FULL_HOUSE", PayoutTable.FULL_HOUSE.getPayouts(), 6), 
    FOUR_OF_A_KIND("4_OF_A_KIND", PayoutTable.FOUR_OF_A_KIND.getPayouts(), 7), 
    STRAIGHT_FLUSH("STRAIGHT_FLUSH", PayoutTable.STRAIGHT_FLUSH.getPayouts(), 8), 
    ROYAL_FLUSH("ROYAL_FLUSH", PayoutTable.ROYAL_FLUSH.getPayouts(), 9);
    
    private String handName;
    private int[] payouts;
    private int strength;

    HandRank(String handName, int[] payouts, int strength) {
        this.handName = handName;
        this.payouts = payouts;
        this.strength = strength;
    }

    /**
     * Returns the I18nManager translation of the key, not the key itself.
     */
    public String getDisplayName() {
        return I18nManager.getInstance().translate(handName);
    }
    
    /**
     * betAmount runs from 1 to 5 and reads the entry one lower, so TWO_PAIR at bet 3 reads
     * payouts[2], which is 6. A bet of 0 or more than 5 throws ArrayIndexOutOfBoundsException.
     */
    public int getPayout(int betAmount) {
        return payouts[betAmount - 1];
    }

    public int getStrength() {
        return strength;
    }
}
