/*
 * Defines the 21 fixed paylines: each constant holds its line index, equal to its ordinal, and
 * five screen positions. The nth position always lies in 3n..3n+2, so each line takes one cell
 * from each of five three-cell groups; LINE_1, for example, is 1, 4, 7, 10, 13.
 */
package com.bralevo.nativecasino.game.slots.symbols;

import com.bralevo.nativecasino.game.model.PayLine;

public enum Payline implements PayLine {
    LINE_1(0, 1, 4, 7, 10, 13),
    LINE_2(1, 0, 3, 6, 9, 12),
    LINE_3(2, 2, 5, 8, 11, 14),
    LINE_4(3, 0, 4, 8, 10, 12),
    LINE_5(4, 2, 4, 6, 10, 14),
    LINE_6(5, 0, 3, 7, 11, 14),
    LINE_7(6, 2, 5, 7, 9, 12),
    LINE_8(7, 1, 3, 7, 11, 13),
    LINE_9(8, 1, 5, 7, 9, 13),
    LINE_10(9, 0, 4, 6, 10, 12),
    LINE_11(10, 2, 4, 8, 10, 14),
    LINE_12(11, 0, 4, 7, 10, 13),
    LINE_13(12, 2, 4, 7, 10, 13),
    LINE_14(13, 1, 4, 6, 9, 12),
    LINE_15(14, 1, 4, 8, 11, 14),
    LINE_16(15, 1, 3, 6, 9, 12),
    LINE_17(16, 1, 5, 8, 11, 14),
    LINE_18(17, 0, 3, 6, 9, 13),
    LINE_19(18, 2, 5, 8, 11, 13),
    LINE_20(19, 2, 5, 7, 11, 14),
    LINE_21(20, 0, 3, 7, 9, 12);

    private final int index;

    private final int[] positions;

    Payline(int index, int... positions) {
        this.index = index;
        this.positions = positions;
    }

    @Override
    public int getLineIndex() {
        return index;
    }

    @Override
    public int[] getPositions() {
        // Returns the enum's own array, so a caller that writes to it changes the line for
        // everyone.
        return positions;
    }
}
