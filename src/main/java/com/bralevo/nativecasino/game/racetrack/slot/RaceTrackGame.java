/*
 * Supplies the race-track slot's fixed configuration to the engine: base and free-spin reel strips
 * of symbol ids, the Symbol set, the 25 PayLine constants, a shared game-level PayTable, and
 * constant free-spin and trigger counts. Strip values are Symbol ids 0 to 12, which getSymbol
 * turns back into constants because each id equals its enum ordinal. Every getter returns the same
 * static data on each call, except getSymbols and getPayLines, which wrap it in a new array or
 * list.
 */
package com.bralevo.nativecasino.game.racetrack.slot;

import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.PayTable;

import java.util.Arrays;
import java.util.List;

public class RaceTrackGame extends GameConfig {

    /**
     * Five base strips of 53, 51, 48, 51 and 53 entries; lengths differ, so code walking a strip
     * must use that strip's own length. Id 11 (RACE_TRACK) appears only in the first strip, twice,
     * and the fifth, once.
     */
    private static final int[][] reelStrips = {
            {
                    7, 6, 5, 8, 9,
                    4, 6, 10, 4, 8,
                    10, 2, 8, 7, 5,

                    8, 11, 10, 12, 6,
                    3, 9, 1, 8, 10,
                    2, 7, 6, 5, 8,

                    10, 5, 9, 10, 0,
                    9, 10, 3, 6, 10,
                    4, 8, 10, 3, 6,

                    7,
                    4, 8, 9, 11, 10,

                    8, 5
            },
            {
                    7, 6, 5, 8, 9,
                    1, 10, 7, 2, 9,
                    10, 0, 6, 10, 2,

                    8, 9, 3, 6, 9,
                    3, 10, 9, 12, 7,
                    9, 4, 7, 8, 4,

                    10, 9, 0, 10, 6,
                    5, 7, 8, 12, 9,
                    8, 4, 10, 8, 5,

                    10, 9,
                    5, 8, 6, 5
            },
            {
                    7, 6, 5, 8, 9,
                    1, 10, 7, 2, 9,
                    10, 0, 6, 10, 2,

                    8, 10, 3, 6, 9,
                    3, 10, 9, 12, 7,
                    9, 5, 7, 8, 4,

                    10, 8, 0, 10, 6,
                    5, 7, 8, 4, 9,
                    8, 4, 10, 8, 5,

                    10,
                    8, 1
            },
            {
                    7, 6, 5, 10, 9,
                    1, 10, 7, 2, 9,
                    10, 1, 6, 10, 2,

                    8, 9, 3, 6, 9,
                    3, 10, 9, 12, 7,
                    9, 4, 7, 6, 4,

                    7, 9, 0, 7, 8,
                    5, 10, 8, 12, 9,
                    8, 4, 9, 8, 5,

                    7, 6, 4,
                    8, 6, 5
            },
            {
                    7, 6, 5, 8, 9,
                    4, 6, 10, 4, 9,
                    7, 2, 8, 7, 5,

                    8, 10, 11, 9, 8,
                    12, 6, 7, 3, 9,
                    1, 8, 10, 2, 7,

                    6, 5, 8, 6, 5,
                    9, 10, 0, 9, 10,
                    3, 6, 10, 4, 8,

                    7,
                    3, 6, 9, 4, 8,

                    10, 5
            }
    };

    /**
     * Five free-spin strips of 39 entries each; none of them contains id 11 (RACE_TRACK).
     */
    private static final int[][] bonusReelStrips = {
            {
                    6, 7, 5, 9, 8,
                    0, 10, 9, 1, 8,
                    6, 2, 9, 10, 3,

                    6, 9, 5, 7, 9,
                    4, 7, 9, 4, 8,
                    10, 0, 7, 8,
                    12, 10, 8, 3, 10,
                    8, 5, 10, 6, 4
            },
            {
                    6, 7, 5, 9, 8,
                    0, 10, 9, 1, 8,
                    6, 2, 9, 10, 2,

                    6, 9, 5, 7, 9,
                    4, 7, 9, 4, 8,
                    10, 5, 7, 8,
                    12, 10, 8, 3, 10,
                    8, 5, 10, 6, 3
            },
            {
                    6, 7, 5, 9, 8,
                    0, 10, 9, 1, 8,
                    6, 2, 9, 10, 0,

                    6, 9, 5, 7, 9,
                    4, 7, 9, 4, 8,
                    10, 12, 7, 8,
                    12, 10, 8, 3, 10,
                    8, 5, 10, 6, 3
            },
            {
                    6, 7, 5, 9, 8,
                    0, 10, 9, 1, 8,
                    6, 2, 9, 10, 0,

                    6, 9, 5, 7, 9,
                    4, 7, 9, 4, 8,
                    10, 4, 7, 8,
                    12, 10, 8, 3, 10,
                    8, 5, 10, 6, 3
            },
            {
                    6, 7, 5, 9, 8,
                    0, 10, 9, 1, 8,
                    6, 2, 9, 10, 3,

                    6, 9, 5, 7, 9,
                    4, 7, 9, 4, 8,
                    10, 0, 7, 8,
                    12, 10, 8, 3, 10,
                    8, 5, 10, 6, 4
            }
    };

    /**
     * One instance shared by every getPayTable call, separate from each Symbol's own table.
     */
    private static final PayTable multipliers = new PayTable(0, 1, 5, 25, 250);

    @Override
    public int[][] getReels() {
        return reelStrips;
    }

    @Override
    public int[][] getFreeReels(com.bralevo.nativecasino.game.model.Symbol symbol) {
        // The symbol argument is ignored; every call gets the same strips.
        return bonusReelStrips;
    }

    @Override
    public com.bralevo.nativecasino.game.model.Symbol getSymbol(int i) {
        // Rejects anything outside 0 to 12: getSymbol(11) returns RACE_TRACK, while getSymbol(13)
        // throws IllegalArgumentException.
        if (i < 0 || i >= Symbol.values().length)
            throw new IllegalArgumentException("index of symbol is out of range");

        return Symbol.values()[i];
    }

    @Override
    public com.bralevo.nativecasino.game.model.Symbol[] getSymbols() {
        // Copies the constants into a new array typed by the model interface, so callers can
        // change it without touching the enum.
        com.bralevo.nativecasino.game.model.Symbol[] symbols = new com.bralevo.nativecasino.game.model.Symbol[Symbol.values().length];
        int i = 0;
        for (Symbol symbol : Symbol.values()) {
            symbols[i++] = symbol;
        }
        return symbols;
    }

    @Override
    public List getPayLines() {
        // Fixed-size list of all 25 lines in declaration order, which matches their line indices 0
        // to 24.
        return Arrays.asList(PayLine.values());
    }

    @Override
    public int getFreeSpinsAwarded() {
        return 10;
    }

    @Override
    public int getBonusTriggerCount() {
        return 3;
    }

    @Override
    public PayTable getPayTable() {
        return multipliers;
    }
}
