/*
 * Defines the 25 paylines, each a five-cell path taking one position per reel on a grid numbered
 * reel × 3 + row offset, so reel r owns positions 3r to 3r+2. LINE_1 keeps offset 1 on every reel
 * (1, 4, 7, 10, 13), while LINE_4 steps through offsets 0, 1, 2, 1, 0. Each line index equals the
 * constant's ordinal, 0 to 24.
 */
package com.bralevo.nativecasino.game.racetrack.slot;

public enum PayLine implements com.bralevo.nativecasino.game.model.PayLine {
    LINE_1(0, new int[]{1, 4, 7, 10, 13}),
    LINE_2(1, new int[]{0, 3, 6, 9, 12}),
    LINE_3(2, new int[]{2, 5, 8, 11, 14}),
    LINE_4(3, new int[]{0, 4, 8, 10, 12}),
    LINE_5(4, new int[]{2, 4, 6, 10, 14}),
    LINE_6(5, new int[]{1, 3, 6, 9, 13}),
    LINE_7(6, new int[]{1, 5, 8, 11, 13}),
    LINE_8(7, new int[]{0, 3, 7, 11, 14}),
    LINE_9(8, new int[]{2, 5, 7, 9, 12}),
    LINE_10(9, new int[]{1, 3, 7, 11, 13}),
    LINE_11(10, new int[]{1, 5, 7, 9, 13}),
    LINE_12(11, new int[]{0, 4, 7, 10, 12}),
    LINE_13(12, new int[]{2, 4, 7, 10, 14}),
    LINE_14(13, new int[]{0, 4, 6, 10, 12}),
    LINE_15(14, new int[]{2, 4, 8, 10, 14}),
    LINE_16(15, new int[]{1, 4, 6, 10, 13}),
    LINE_17(16, new int[]{1, 4, 8, 10, 13}),
    LINE_18(17, new int[]{0, 3, 8, 9, 12}),
    LINE_19(18, new int[]{2, 5, 6, 11, 14}),
    LINE_20(19, new int[]{0, 5, 8, 11, 12}),
    LINE_21(20, new int[]{2, 3, 6, 9, 14}),
    LINE_22(21, new int[]{1, 3, 8, 9, 13}),
    LINE_23(22, new int[]{1, 5, 6, 11, 13}),
    LINE_24(23, new int[]{0, 5, 6, 11, 12}),
    LINE_25(24, new int[]{2, 3, 8, 9, 14});

    private final int index;
    private final int[] positions;

    private PayLine(int index, int[] positions) {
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
