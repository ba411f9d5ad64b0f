/*
 * Defines the six even-money bets (red, black, low, high, odd, even), each covering eighteen
 * numbers, paying 1 to 1 under the fifty-fifty stake limits.
 */
package com.bralevo.nativecasino.game.roulette.bets.street;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.roulette3.PaytableLimits;

import java.util.Arrays;

public enum EvenMoneyBet implements BetType {
	/**
	 * As with the column and dozen bets, the last value of each list is removed, so RED keeps
	 * eighteen numbers and discards 42.
	 */
	RED("red", 1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34,
        36, 42), BLACK("black", 2, 4, 6, 8, 10, 11, 13, 15, 17, 20, 22, 24, 26, 28, 29, 31,
        33, 35, 43), 
    LOW("low", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
        14, 15, 16, 17, 18, 40), 
    HIGH("high", 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33,
        34, 35, 36, 45), 
    /**
     * The constant is ODDS and its label is "odds", while its display text key is "Odd".
     */
    ODDS("odds", 1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 23, 25, 27, 29, 31, 33, 35, 44), 
    EVEN("even", 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 34, 36, 41);
    
    private BetOdds details;
    private String label;

    private EvenMoneyBet(String name, int ... numbers) {
        // Sanity check on the number count
        // The last value is the field's board index, not a covered number.
        numbers = Arrays.copyOf(numbers, numbers.length - 1);
        // Checked only when assertions are enabled; a list of another length otherwise passes.
        assert(numbers.length == 18);
        // The lists are already ascending, so sorting keeps their order and only matters if a list
        // is edited.
        Arrays.sort(numbers);
        // The id starts at -1 until setBetId assigns one.
        this.details = new BetOdds(-1, numbers, PayoutRatios.evenMoneyPayout);
        this.label = name;
    }
    
    public int getBetId() {
        return details.getBetId();
    }

    public int[] getNumbers() {
		return details.getNumbers();
	}

    public long getMinBet(PaytableLimits limits) {
		// Both bounds come from the fifty-fifty limits of the wrapped RoLimits.
		return limits.getFiftyFiftyMinBet();
	}
    
    public long getMaxBet(PaytableLimits limits) {
		return limits.getFiftyFiftyMaxBet();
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
        switch(this){
            case RED:
                return I18nManager.getInstance().translate("Red");
            case BLACK:
                return I18nManager.getInstance().translate("Black");
            case LOW:
                return I18nManager.getInstance().translate("Low");
            case HIGH:
                return I18nManager.getInstance().translate("High");
            case ODDS:
                return I18nManager.getInstance().translate("Odd");
            case EVEN:
                return I18nManager.getInstance().translate("Even");
            default:
                // Unreachable with all six constants handled above.
                return "";
        }
    }
}
