/*
 * Defines one single-number bet for each of 0 to 36, paying 35 to 1 under the straight limits,
 * labelled "sup" followed by the number.
 */
package com.bralevo.nativecasino.game.roulette.bets.street;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.roulette3.PaytableLimits;

public enum StraightBet implements BetType {
    /**
     * Constants are declared in numeric order, so each ordinal equals its number, which forNumber
     * relies on.
     */
    STRAIGHT_0(0), STRAIGHT_1(1), STRAIGHT_2(2), STRAIGHT_3(3), STRAIGHT_4(4),
    STRAIGHT_5(5), STRAIGHT_6(6), STRAIGHT_7(7), STRAIGHT_8(8), STRAIGHT_9(9),
    STRAIGHT_10(10), STRAIGHT_11(11), STRAIGHT_12(12), STRAIGHT_13(13), STRAIGHT_14(14),
    STRAIGHT_15(15), STRAIGHT_16(16), STRAIGHT_17(17), STRAIGHT_18(18), STRAIGHT_19(19),
    STRAIGHT_20(20), STRAIGHT_21(21), STRAIGHT_22(22), STRAIGHT_23(23), STRAIGHT_24(24),
    STRAIGHT_25(25), STRAIGHT_26(26), STRAIGHT_27(27), STRAIGHT_28(28), STRAIGHT_29(29),
    STRAIGHT_30(30), STRAIGHT_31(31), STRAIGHT_32(32), STRAIGHT_33(33), STRAIGHT_34(34),
    STRAIGHT_35(35), STRAIGHT_36(36);
    
    private BetOdds details;
    private final String label;
	
	private StraightBet(int number) {
        // Uses the single-number BetOdds constructor, which wraps the number in a one-element
        // array; the id stays -1 until setBetId.
        this.details = new BetOdds(-1, number, PayoutRatios.straightPayout);
        label = "sup" + String.valueOf(number);
	}
	
	public int getBetId() {
        return details.getBetId();
    }

    public int[] getNumbers() {
		return details.getNumbers();
	}

    public long getMinBet(PaytableLimits limits) {
		return limits.getStraightMinBet();
	}
    
    public long getMaxBet(PaytableLimits limits) {
		return limits.getStraightMaxBet();
	}

	public int getPayout() {
		return details.getPayout();
	}
	
    public String getName() {
        return label;
    }

    public void setBetId(int betId) {
        details.setBetId(betId);
    }
    
    public String getDisplayName(){
        return I18nManager.getInstance().translate("Straight");
    }

    /**
     * Indexes values() by ordinal, so forNumber(17) returns STRAIGHT_17, and a number outside 0 to
     * 36 throws ArrayIndexOutOfBoundsException.
     */
    public static BetType forNumber(int number) {
		return StraightBet.values()[number];
	}
    
}
