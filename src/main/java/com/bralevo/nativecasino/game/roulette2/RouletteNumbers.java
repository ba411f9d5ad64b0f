/*
 * Maps numbers 0 to 36 to their colors through a table indexed by the number, and builds the
 * straight-number bets from that table.
 */
package com.bralevo.nativecasino.game.roulette2;

import static com.bralevo.nativecasino.game.roulette2.BetColor.*;

import java.util.ArrayList;
import java.util.List;

public class RouletteNumbers {
    /**
     * Table length. createNumberBets starts at 1, so it makes no bet for zero, the GREEN entry at
     * index 0.
     */
    private static int NUMBER_COUNT = 37;
    private static final BetColor[] NUMBER_COLORS = {
            GREEN, RED, BLACK, RED, BLACK, RED,
            BLACK, RED, BLACK, RED, BLACK, BLACK,
            RED, BLACK, RED, BLACK, RED, BLACK,
            RED, RED, BLACK, RED, BLACK, RED,
            BLACK, RED, BLACK, RED, BLACK, BLACK,
            RED, BLACK, RED, BLACK, RED, BLACK, RED
    };

    /** creates number bets 1 to 36. */
    public static List createNumberBets() {
        List list = new ArrayList();
        for (int i = 1; i < NUMBER_COUNT; i++) {
            list.add(new NumberBet(NUMBER_COLORS[i], i));
        }
        return list;
    }

    /**
     * Indexes the table directly, so number must be 0 to 36 or ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public static BetColor getColor(int number) {
        return NUMBER_COLORS[number];
    }
}
