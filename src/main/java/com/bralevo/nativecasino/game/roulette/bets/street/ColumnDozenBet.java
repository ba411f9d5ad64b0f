/*
 * Defines the three column and three dozen bets, each covering twelve numbers, paying 2 to 1 and
 * using the dozen/column stake limits.
 */
package com.bralevo.nativecasino.game.roulette.bets.street;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.roulette3.PaytableLimits;

import java.util.Arrays;

public enum ColumnDozenBet implements BetType {
    /**
     * Each constant lists its label, twelve covered numbers and one trailing value that the
     * constructor drops, so COLUMN_1 keeps 3 through 36 and discards 48.
     */
    COLUMN_1("clmn3_36", 3, 6, 9, 12, 15, 18, 21, 24, 27, 30, 33, 36, 48),
    COLUMN_2("clmn2_35", 2, 5, 8, 11, 14, 17, 20, 23, 26, 29, 32, 35, 47),
    COLUMN_3("clmn1_34", 1, 4, 7, 10, 13, 16, 19, 22, 25, 28, 31, 34, 46),
    COLUMN_1_12("clmn1_12", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 37),
    COLUMN_13_24("clmn13_24", 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 38),
    COLUMN_25_36("clmn25_36", 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 39);
    
    private BetOdds details;
    private String label;
    
    private ColumnDozenBet(String name, int ... numbers) {
        // Sanity check on the number count
        // The last value is the field's board index, not a covered number.
        numbers = Arrays.copyOf(numbers, numbers.length - 1);
        // The assert runs only when the JVM has assertions enabled; otherwise a list of the wrong
        // length is accepted silently.
        assert(numbers.length == 12);
        Arrays.sort(numbers);
        // The id starts at -1 until setBetId assigns one; the dropped trailing value is not used
        // as the id.
        this.details = new BetOdds(-1, numbers, PayoutRatios.dozenPayout);
        this.label = name;
    }
    
    public int getBetId() {
        return details.getBetId();
    }

    public int[] getNumbers() {
		return details.getNumbers();
	}

    public long getMinBet(PaytableLimits limits) {
		return limits.getDozenMinBet();
	}
    
    public long getMaxBet(PaytableLimits limits) {
		return limits.getDozenMaxBet();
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
            case COLUMN_1:
            case COLUMN_2:
            case COLUMN_3:
                return I18nManager.getInstance().translate("Column");
            case COLUMN_1_12:
            case COLUMN_13_24:
            case COLUMN_25_36:
                return I18nManager.getInstance().translate("Dozen");
            // No constant reaches this branch, since all six are listed above; it returns the
            // column text.
            default:
                return I18nManager.getInstance().translate("Column");
        }
    }
}
