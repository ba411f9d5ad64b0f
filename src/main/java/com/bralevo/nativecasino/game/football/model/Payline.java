/*
 * Lists the 50 paylines of a five-reel, three-cell grid. Each line holds its index, which equals
 * its ordinal (LINE_n has n−1), and five positions, one per reel. Reel r covers positions 3r to
 * 3r+2, and every line keeps to that. LINE_1 uses offset 1 on each reel, and LINE_4 (0,4,8,10,12)
 * uses offsets 0,1,2,1,0.
 */
package com.bralevo.nativecasino.game.football.model;

import com.bralevo.nativecasino.game.model.PayLine;

public enum Payline implements PayLine {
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
    LINE_25(24, 2, 3, 8, 9, 14),
    LINE_26(25, 0, 5, 7, 9, 14),
    LINE_27(26, 2, 3, 7, 11, 12),
    LINE_28(27, 1, 3, 8, 10, 14),
    LINE_29(28, 0, 5, 7, 11, 12),
    LINE_30(29, 2, 4, 6, 9, 13),
    LINE_31(30, 0, 4, 8, 11, 13),
    LINE_32(31, 1, 3, 7, 9, 13),
    LINE_33(32, 1, 5, 7, 11, 13),
    LINE_34(33, 0, 4, 6, 10, 14),
    LINE_35(34, 2, 4, 8, 9, 12),
    LINE_36(35, 2, 3, 6, 10, 14),
    LINE_37(36, 1, 5, 8, 9, 12),
    LINE_38(37, 0, 3, 7, 10, 14),
    LINE_39(38, 2, 5, 6, 10, 12),
    LINE_40(39, 0, 3, 8, 11, 14),
    LINE_41(40, 2, 5, 6, 9, 12),
    LINE_42(41, 1, 5, 6, 10, 14),
    LINE_43(42, 1, 3, 8, 10, 12),
    LINE_44(43, 0, 4, 8, 10, 13),
    LINE_45(44, 2, 4, 6, 11, 13),
    LINE_46(45, 1, 5, 7, 9, 12),
    LINE_47(46, 1, 3, 7, 11, 14),
    LINE_48(47, 2, 5, 7, 11, 14),
    LINE_49(48, 0, 3, 7, 9, 12),
    LINE_50(49, 2, 4, 8, 9, 13);

    private final int[] positions;

    /**
     * The varargs array is kept as given. index is final, so it must be assigned here even though
     * it is declared below.
     */
    Payline(int index, int... positions) {
        this.index = index;
        this.positions = positions;
    }

    private final int index;

    @Override
    public int getLineIndex() {
        return index;
    }

    @Override
    public int[] getPositions() {
        // Returns the enum's own array, so writing into it changes the line for every user.
        return positions;
    }
}
