/*
 * Codes hand positions and their splits: the tens digit runs from 5 for the first hand to 1 for
 * the fifth, and an odd code marks the split hand; the methods navigate by arithmetic on these
 * codes.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.blackjack;

/**
 * Various hand indexes
 */


public enum HandIndexType {
    None (-1),
    First (50),
    FirstSplit(51),
    Second(40),
    SecondSplit(41),
    Third(30),
    ThirdSplit(31),
    Fourth(20),
    FourthSplit(21),
    Fifth(10),
    FifthSplit(11);

    private final int value;

    private HandIndexType(int i) {
        this.value = i;
    }

    public int getValue() {
        return value;
    }

    public static HandIndexType byIndex (int handIndex) {
        for (HandIndexType item : values()) {
            if (item.getValue() == handIndex)
                return item;
        }
        throw new IllegalArgumentException("Unknown hand");
    }

    /**
     * Odd codes step down, even step up: 50 gives 51, 51 gives 50, and None (-1 to -2) gives null.
     */
    public HandIndexType getSuiteHand() {
        for (HandIndexType item : HandIndexType.values()) {
            if (item.getValue() == this.getValue() + ((this.getValue() & 1) == 1 ? -1 : 1))
                return item;
        }

        return null;
    }

    /**
     * Adds 10: Second (40) gives First (50), and First gives None.
     */
    public HandIndexType getPrevHand() {
        for (HandIndexType item : HandIndexType.values()) {
            if (item.getValue() == this.getValue() + 10)
                return item;
        }
        return None;
    }

    public boolean isSplitHand() {
        return (this.getValue() & 1) == 1;
    }

    @Override
    public String toString() {
        return super.toString() + " hand";
    }
}
