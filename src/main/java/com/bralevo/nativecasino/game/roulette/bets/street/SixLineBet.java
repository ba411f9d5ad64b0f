/*
 * Defines the eleven six-number line bets, each covering two adjacent rows of three, with a fixed
 * id, paying 5 to 1 under six-line limits.
 */
package com.bralevo.nativecasino.game.roulette.bets.street;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.roulette3.PaytableLimits;

import java.util.Arrays;

public enum SixLineBet implements BetType {
    /**
     * The first value is the bet id (9 here) and the rest are the covered numbers; unlike straight
     * or corner bets, these ids are set at construction.
     */
    LINE_1_6(9, 1, 2, 3, 4, 5, 6),
    LINE_4_9(11, 4, 5, 6, 7, 8, 9),
    LINE_7_12(13, 7, 8, 9, 10, 11, 12),
    LINE_10_15(15, 10, 11, 12, 13, 14, 15),
    LINE_13_18(17, 13, 14, 15, 16, 17, 18),
    LINE_16_21(19, 16, 17, 18, 19, 20, 21),
    LINE_19_24(21, 19, 20, 21, 22, 23, 24),
    LINE_22_27(23, 22, 23, 24, 25, 26, 27),
    LINE_25_30(25, 25, 26, 27, 28, 29, 30),
    LINE_28_33(27, 28, 29, 30, 31, 32, 33),
    LINE_31_36(29, 31, 32, 33, 34, 35, 36);
    
    private BetOdds details;
    private String label;

    private SixLineBet(int betId, int ... box) {
        Arrays.sort(box);
        this.details = new BetOdds(betId, box, PayoutRatios.sixLinePayout);
        // The label uses the lowest and highest number after sorting, e.g. "line1_6".
        label = "line" + box[0] + "_" + box[box.length - 1];
    }
    
    public int getBetId() {
        return details.getBetId();
    }

    public int[] getNumbers() {
		return details.getNumbers();
	}

    public long getMinBet(PaytableLimits limits) {
		return limits.getSixLineMinBet();
	}
    
    public long getMaxBet(PaytableLimits limits) {
		// PaytableLimits gives six-lines the straight minimum and six times the straight maximum.
		return limits.getSixLineMaxBet();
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
        return I18nManager.getInstance().translate("Six_Line");
    }
}
