/*
 * Defines 25 fixed paylines, each holding its own line index and five positions. The k-th position
 * always lies between 3k and 3k+2, so every line picks one of three cells from each of five
 * consecutive blocks.
 */
package com.bralevo.nativecasino.game.marvel;

import com.bralevo.nativecasino.game.model.PayLine;

public enum MarvelPayLine implements PayLine {

    /**
     * The index equals the constant's ordinal, running from 0 to 24.
     */
    LINE_1(0, 1, 4, 7, 10, 13),
    LINE_2(1, 0, 3, 6, 9, 12),
    LINE_3(2, 2, 5, 8, 11, 14),
    LINE_4(3, 0, 4, 8, 10, 12),
    LINE_5(4, 2, 4, 6, 10, 14),
    LINE_6(5, 0, 3, 7, 9, 12),
    LINE_7(6, 2, 5, 7, 11, 14),
    LINE_8(7, 1, 3, 6, 9, 13),
    LINE_9(8, 1, 5, 8, 11, 13),
    LINE_10(9, 1, 3, 7, 9, 13),
    LINE_11(10, 1, 5, 7, 11, 13),
    LINE_12(11, 0, 4, 6, 10, 12),
    LINE_13(12, 2, 4, 8, 10, 14),
    LINE_14(13, 1, 4, 6, 10, 13),
    LINE_15(14, 1, 4, 8, 10, 13),
    LINE_16(15, 0, 4, 7, 10, 12),
    LINE_17(16, 2, 4, 7, 10, 14),
    LINE_18(17, 0, 4, 8, 11, 14),
    LINE_19(18, 2, 4, 6, 9, 12),
    LINE_20(19, 0, 5, 6, 11, 12),
    LINE_21(20, 2, 3, 8, 9, 14),
    LINE_22(21, 1, 3, 8, 9, 13),
    LINE_23(22, 1, 5, 6, 11, 13),
    LINE_24(23, 0, 3, 7, 11, 14),
    LINE_25(24, 2, 5, 7, 9, 12);
    private final int index;
    private final int positions[];

    private MarvelPayLine(int index, int... positions) {
        this.index = index;
        this.positions = positions;
    }

    @Override
    public int getLineIndex() {
        return index;
    }

    @Override
    public int[] getPositions() {
        // Returns the enum's own array rather than a copy, so callers must not modify it or the
        // payline changes for every user.
        return positions;
    }
}
