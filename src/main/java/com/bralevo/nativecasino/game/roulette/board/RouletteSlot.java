/*
 * Per-number geometry for the oval board. Constants run from 0 to 36, so each ordinal equals its
 * number. Each holds a rectangle as fractions of the board's width and height, plus the path of
 * its hover image. Static helpers turn a bet zone into its slot, into the run of numbers around it
 * in wheel order, and into one straight bet of a given amount on each of those numbers. FullBoard
 * uses the fractions to place hover images and chip positions, and uses the neighbour helpers for
 * highlighting and bet staging.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.bralevo.nativecasino.game.roulette3.RouletteBet;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.StraightBet;

import java.util.Arrays;

public enum RouletteSlot {
    /**
     * Arguments are left, top, right, bottom and hover image path. For example, STRAIGHT_0 spans
     * 0.885 to 0.955 of the board width.
     */
    STRAIGHT_0(0.885f, 0.100f, 0.955f, 0.215f, "roulette/hover/hover_0.png"),
    STRAIGHT_1(0.311f, 0.780f, 0.3345f, 0.960f, "roulette/hover/hover_24-12_.png"),
    STRAIGHT_2(0.555f, 0.010f, 0.5825f, 0.050f, "roulette/hover/hover_36-15_.png"),
    STRAIGHT_3(0.885f, 0.590f, 0.955f, 0.785f, "roulette/hover/hover_3.png"),
    STRAIGHT_4(0.665f, 0.010f, 0.6925f, 0.050f, "roulette/hover/hover_36-15_.png"),
    STRAIGHT_5(0.085f, 0.740f, 0.130f, 0.940f, "roulette/hover/hover_5.png"),
    STRAIGHT_6(0.335f, 0.010f, 0.3625f, 0.050f, "roulette/hover/hover_36-15_.png"),
    STRAIGHT_7(0.687f, 0.780f, 0.7105f, 0.960f, "roulette/hover/hover_24-12_.png"),
    STRAIGHT_8(0.002f, 0.250f, 0.02f, 0.38f, "roulette/hover/hover_8.png"),
    STRAIGHT_9( 0.499f, 0.780f, 0.5225f, 0.960f,"roulette/hover/hover_24-12_.png"),
    STRAIGHT_10(0.024f, 0.630f, 0.055f, 0.82f, "roulette/hover/hover_10.png"),
    STRAIGHT_11(0.085f, 0.010f, 0.13f, 0.07f,"roulette/hover/hover_11.png"),
    STRAIGHT_12(0.781f, 0.780f, 0.8045f, 0.960f, "roulette/hover/hover_24-12_.png"),
    STRAIGHT_13(0.225f, 0.010f, 0.2525f, 0.050f, "roulette/hover/hover_36-15_.png"),
    STRAIGHT_14(0.405f, 0.780f, 0.4285f, 0.960f, "roulette/hover/hover_24-12_.png"),
    STRAIGHT_15(0.775f, 0.010f, 0.8025f, 0.050f, "roulette/hover/hover_36-15_.png"),
    STRAIGHT_16(0.217f, 0.780f, 0.2405f, 0.960f, "roulette/hover/hover_24-12_.png"),
    STRAIGHT_17(0.445f, 0.010f, 0.4725f, 0.050f, "roulette/hover/hover_36-15_.png"),
    STRAIGHT_18(0.593f, 0.780f, 0.6165f, 0.960f, "roulette/hover/hover_24-12_.png"),
    STRAIGHT_19(0.720f, 0.010f, 0.7475f, 0.050f, "roulette/hover/hover_36-15.png"),
    STRAIGHT_20(0.358f, 0.780f, 0.3815f, 0.960f, "roulette/hover/hover_24-12.png"),
    STRAIGHT_21(0.610f, 0.010f, 0.6375f, 0.050f, "roulette/hover/hover_36-15.png"),
    STRAIGHT_22(0.546f, 0.780f, 0.5695f, 0.960f, "roulette/hover/hover_24-12.png"),
    STRAIGHT_23(0.002f, 0.500f, 0.02f, 0.62f, "roulette/hover/hover_23.png"),
    STRAIGHT_24(0.170f, 0.780f, 0.1935f, 0.960f, "roulette/hover/hover_24-12.png"),
    STRAIGHT_25(0.500f, 0.010f, 0.5275f, 0.050f, "roulette/hover/hover_36-15.png"),
    STRAIGHT_26(0.920f, 0.350f, 0.99f, 0.500f, "roulette/hover/hover_26.png"),
    STRAIGHT_27(0.280f, 0.010f, 0.3075f, 0.050f, "roulette/hover/hover_36-15.png"),
    STRAIGHT_28(0.734f, 0.780f, 0.7575f, 0.960f, "roulette/hover/hover_24-12.png"),
    STRAIGHT_29(0.640f, 0.780f, 0.6635f, 0.960f, "roulette/hover/hover_24-12.png"),
    STRAIGHT_30(0.025f, 0.080f, 0.055f, 0.180f, "roulette/hover/hover_30.png"),
    STRAIGHT_31(0.452f, 0.780f, 0.4755f, 0.960f, "roulette/hover/hover_24-12.png"),
    STRAIGHT_32(0.830f, 0.010f, 0.88f, 0.060f, "roulette/hover/hover_32.png"),
    STRAIGHT_33(0.264f, 0.780f, 0.2875f, 0.960f, "roulette/hover/hover_24-12.png"),
    STRAIGHT_34(0.390f, 0.010f, 0.4175f, 0.050f, "roulette/hover/hover_36-15.png"),
    STRAIGHT_35(0.830f, 0.730f, 0.88f, 0.950f, "roulette/hover/hover_35.png"),
    STRAIGHT_36(0.170f, 0.010f, 0.1975f, 0.050f, "roulette/hover/hover_36-15.png");
    /**
     * All four edges are fractions of the board size, which FullBoard multiplies by its width or
     * height to get pixels.
     */
    private float left;
    private float top;
    private float right;
    private float bottom;
    private String hoverImagePath;
    /**
     * The 37 numbers in wheel sequence starting at 0. They are boxed Integers so that
     * Arrays.asList builds a list of numbers whose indexOf gives a number's position.
     */
    private static Integer[] wheelOrder = {0, 26, 3, 35, 12, 28, 7, 29, 18, 22, 9, 31, 14, 20, 1, 33, 16, 24, 5, 10, 23, 8, 30, 11, 36, 13, 27, 6, 34, 17, 25, 2, 21, 4, 19, 15, 32};

    private RouletteSlot(float left, float top, float right, float bottom, String hoverImagePath) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.hoverImagePath = hoverImagePath;
    }

    public float getLeft() {
        return this.left;
    }

    public float getTop() {
        return this.top;
    }

    public float getRight() {
        return this.right;
    }

    public float getBottom() {
        return this.bottom;
    }

    public String getHoverImagePath() {
        return this.hoverImagePath;
    }

    public static RouletteSlot fromNumber(BetType n) {
        // Uses the zone's first number as the ordinal, so a zone whose first number is 17 maps to
        // STRAIGHT_17.
        return values()[n.getNumbers()[0]];
    }

    public static int[] getNeighbourNumbers(BetType number, int neighbourCount) {
        // Holds the number first, then neighbourCount numbers going forward on the wheel, then as
        // many going backward. A count of 0 gives just the number.
        int[] result = new int[(neighbourCount*2 + 1)];
        int value = number.getNumbers()[0];
        int index = Arrays.asList(wheelOrder).indexOf(value);
        result[0] = value;
        for (int i = 1; i <= neighbourCount; i++) {
            // Wraps past the end: number 32, at index 36, with count 2 gives 0 and then 26 going
            // forward.
            result[i] = wheelOrder[(index + i) % wheelOrder.length];
            // Adding the length before the modulo keeps the index non-negative. Number 0 with
            // count 1 gives 26 forward and 32 backward, so the result is [0, 26, 32].
            result[neighbourCount + i] = wheelOrder[((index - i) + wheelOrder.length) % wheelOrder.length];
        }
        return result;
    }

    public static RouletteBets getChipsFor(BetType zone, long chipValue, int neighbours) {
        RouletteBets chips = new RouletteBets();
        int[] numbers = getNeighbourNumbers(zone, neighbours);

        for (int i : numbers) {
            // Each wheel number becomes its own straight zone, whatever kind of zone was hovered.
            BetType rouletteZone = StraightBet.forNumber(Integer.valueOf(i).intValue());
            // Each bet carries the full chipValue, not a share of it. Value 10 with two neighbours
            // per side gives five bets of 10.
            chips.addBet(new RouletteBet(rouletteZone, chipValue));
        }
        return chips;
    }
}
