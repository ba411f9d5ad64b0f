/*
 * Bonus item kinds with their integer values, plus the fixed five-by-five table of items for the
 * pick rows. fromValue maps a value back to its constant and throws IllegalArgumentException for
 * any value not listed.
 */
package com.bralevo.nativecasino.game.bonus.flow;

public enum BonusItem {
    OPEN_ALL(47),
    COLLECT(0),
    _10(10),
    _11(11),
    _12(12),
    _14(14),
    _15(15),
    _17(17),
    _20(20),
    _23(23),
    _25(25),
    _27(27),
    _30(30),
    _35(35),
    _40(40),
    _50(50),
    _235(235);

    private int value;

    BonusItem(int value) {
        this.value = value;
    }

    private static final BonusItem[] ROW_1 = {_10, _11, _12, _14, OPEN_ALL};
    private static final BonusItem[] ROW_2 = {_15, _17, _20, _20, _23};
    private static final BonusItem[] ROW_3 = {_25, _25, _27, _30, _35};
    private static final BonusItem[] ROW_4 = {COLLECT, COLLECT, COLLECT, _40, _50};
    private static final BonusItem[] ROW_5 = {COLLECT, COLLECT, COLLECT, COLLECT, _235};

    /**
     * Shared, mutable rows. Rows repeat items (two _20, two _25, several COLLECT), so one row can
     * hold the same value more than once.
     */
    public static final BonusItem[][] layout = {ROW_1, ROW_2, ROW_3, ROW_4, ROW_5};


    public int getValue() {
        return value;
    }

    public static BonusItem fromValue(int value) {
        for (BonusItem t : BonusItem.values()) {
            if (t.getValue() == value) {
                return t;
            }
        }

        throw new IllegalArgumentException("wrong bonus item value");
    }
}
