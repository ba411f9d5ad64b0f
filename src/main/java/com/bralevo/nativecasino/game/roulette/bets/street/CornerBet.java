/*
 * Defines the 23 four-number corner bets, one of them including 0, each paying 8 to 1 under the
 * corner stake limits.
 */
package com.bralevo.nativecasino.game.roulette.bets.street;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.roulette3.PaytableLimits;

import java.util.Arrays;

/**
 * The types of corner bets available on the table
 */
public enum CornerBet implements BetType {
  /**
   * This constant's label comes out as "crnr0_3" from its sorted numbers.
   */
  CORNER_BOX_0 (0,1,2,3),
  CORNER_3_5 (2,3,5,6),
  CORNER_6_8 (5,6,8,9),
  CORNER_9_11 (8,9,11,12),
  CORNER_12_14 (11,12,14,15),
  CORNER_15_17 (14,15,17,18),
  CORNER_18_20 (17,18,20,21),
  CORNER_21_23 (20,21,23,24),
  CORNER_24_26 (23,24,26,27),
  CORNER_27_29 (26,27,29,30),
  CORNER_30_32 (29,30,32,33),
  CORNER_33_35 (32,33,35,36),
  CORNER_2_4 (1,2,4,5),
  CORNER_5_7 (4,5,7,8),
  CORNER_8_10 (7,8,10,11),
  CORNER_11_13 (10,11,13,14),
  CORNER_14_16 (13,14,16,17),
  CORNER_17_19 (16,17,19,20),
  CORNER_20_22 (19,20,22,23),
  CORNER_23_25 (22,23,25,26),
  CORNER_26_28 (25,26,28,29),
  CORNER_29_31 (28,29,31,32),
  CORNER_32_34 (31,32,34,35);
  
  private BetOdds details;
  private String label;

  private CornerBet(int ... numbers) {
      // Sorting first makes the label use the lowest and highest covered numbers, so CORNER_3_5
      // with 2, 3, 5, 6 is labelled "crnr2_6".
      Arrays.sort(numbers);
      // The id stays -1 until setBetId is called.
      this.details = new BetOdds(-1, numbers, PayoutRatios.cornerPayout);
      label = "crnr" + numbers[0] + "_" + numbers[numbers.length - 1];
  }

  public int getBetId() {
      return details.getBetId();
  }

  public int[] getNumbers() {
		return details.getNumbers();
  }

  public long getMinBet(PaytableLimits limits) {
		// PaytableLimits gives corners the straight minimum and four times the straight maximum.
		return limits.getCornerMinBet();
  }
  
  public long getMaxBet(PaytableLimits limits) {
		return limits.getCornerMaxBet();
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
        return I18nManager.getInstance().translate("Corner");
    }
}
