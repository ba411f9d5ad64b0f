/*
 * The 25 pay lines. Each line stores its index and five cell positions in a 15-cell grid.
 */
package com.bralevo.nativecasino.game.hotelofhorror.model;


/**
 * Defines the pay lines of the Hotel of Horror game.
 */
public enum PayLine implements com.bralevo.nativecasino.game.model.PayLine {

    /**
     * The first argument is the line index, and the other five are cells taken one from each group
     * 0–2, 3–5, 6–8, 9–11 and 12–14. For example, LINE_4 (0, 4, 8, 10, 12) sits at offsets 0, 1,
     * 2, 1, 0 within those groups.
     */
    LINE_1(0, 1, 4, 7, 10, 13),
    LINE_2(1, 0, 3, 6, 9, 12),
    LINE_3(2, 2, 5, 8, 11, 14),
    LINE_4(3, 0, 4, 8, 10, 12),
    LINE_5(4, 2, 4, 6, 10, 14),
    LINE_6(5, 1, 3, 6, 9, 13),
    LINE_7(6, 1, 5, 8, 11, 13),
    LINE_8(7, 0, 3, 7, 11, 14),
    LINE_9(8, 2, 5, 7, 9, 12),
    LINE_10(9, 1, 5, 7, 9, 13),
    LINE_11(10, 1, 3, 7, 11, 13),
    LINE_12(11, 0, 4, 7, 10, 12),
    LINE_13(12, 2, 4, 7, 10, 14),
    LINE_14(13, 0, 4, 6, 10, 12),
    LINE_15(14, 2, 4, 8, 10, 14),
    LINE_16(15, 1, 4, 6, 10, 13),
    LINE_17(16, 1, 4, 8, 10, 13),
    LINE_18(17, 0, 3, 8, 9, 12),
    LINE_19(18, 2, 5, 6, 11, 14),
    LINE_20(19, 0, 5, 8, 11, 12),
    LINE_21(20, 2, 3, 6, 9, 14),
    LINE_22(21, 1, 5, 6, 11, 13),
    LINE_23(22, 1, 3, 8, 9, 13),
    LINE_24(23, 0, 5, 6, 11, 12),
    LINE_25(24, 2, 3, 8, 9, 14);

    private final int index;
    private final int[] positions;

    PayLine(final int index, final int... positions) {
        this.index = index;
        this.positions = positions;
    }

    @Override
    public int getLineIndex() {
        return index;
    }

    @Override
    public int[] getPositions() {
        return positions;
    }

}
