/*
 * Each colour holds an index into a shared static list of amounts, set through setChipAmounts.
 * getChip and createChip go through the static factory, so setChipFactory must be called before
 * them. Each constant caches one Chip actor until clearChipCache.
 */
package com.bralevo.nativecasino.game.roulette.chips;

import java.util.ArrayList;
import java.util.List;

public enum ChipValue {

    PURPLE(-1),
    WHITE(0),
    RED(1),
    BLUE(2),
    GREEN(3),
    BLACK(4),
    ORANGE(5);

    private static ChipFactory chipFactory;

    private final int value;
    private static List chipAmounts = new ArrayList();

    private Chip chipActor;

    ChipValue(int value) {
        this.value = value;
    }

    public long getAmount() {
        // An index outside the list gives 0: PURPLE (-1) always does, and with three amounts,
        // BLACK (4) does too.
        return value >= 0 && value < chipAmounts.size() ? (Long) chipAmounts.get(value) : 0;
    }

    public int getValue() {
        return value;
    }

    public Chip getChip() {
        if (chipActor == null) {
            chipActor = chipFactory.createChip(this);
        }
        return chipActor;
    }
    
    public Chip createChip() {
        return chipFactory.createScaledChip(this);
    }

    public static List<Long> getChipAmounts() {
        return chipAmounts;
    }

    public static void setChipAmounts(List chipAmounts) {
        ChipValue.chipAmounts = chipAmounts;
    }

    public static void setChipFactory(ChipFactory chipFactory) {
        ChipValue.chipFactory = chipFactory;
    }

    public static ChipValue fromValue(int value) {
        for (ChipValue chipValue : values()) {
            if (value == chipValue.getValue()) {
                return chipValue;
            }
        }
        // Any value that matches no constant maps to PURPLE.
        return PURPLE;
    }

    public static ChipValue fromAmount(long amount) {
        List amounts = getChipAmounts();
        // Scans from the last index down to 1 and returns the first entry not above the amount.
        // With [1, 5, 25], 10 gives index 1 (RED), and anything under 5 gives WHITE.
        for (int i = amounts.size() - 1; i > 0; i--) {
            if ((Long) amounts.get(i) <= amount) {
                return fromValue(i);
            }
        }
        return fromValue(0);
    }
    
    public static void clearChipCache() {
        for (ChipValue value : values()) {
            // The next getChip builds fresh actors, for example with a newly set factory or new
            // amounts.
            value.chipActor = null;
        }
    }
    
    public static long getMinAmount() {
        // The first entry, or 0 when no amounts are set.
        return (chipAmounts.size() > 0) ? (Long) chipAmounts.get(0) : 0;
    }

}
