/*
 * A static game configuration: five reel strips of symbol ids, a base pay table and a bonus pay
 * table, plus lookups that turn ids into Symbol enum constants. Base spins and free spins use the
 * same strips.
 */
package com.bralevo.nativecasino.game.hotelofhorror.model;

import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.PayTable;

import java.util.Arrays;
import java.util.List;

public class HotelOfHorrorSlotConfig extends GameConfig {

    /**
     * One strip per reel, with strips of different lengths; each entry is a Symbol id from 0 to
     * 11.
     */
    private static final int[][] reelStrips = {
            {2, 7, 0, 5, 8, 4, 7, 3, 8, 7, 2, 4, 5, 10, 3, 5, 9, 6, 5, 11, 3, 7, 4, 6, 7, 1, 6, 9, 3, 7, 8},
            {8, 4, 0, 3, 4, 7, 8, 5, 6, 8, 2, 7, 3, 9, 6, 5, 8, 4, 6, 1, 4, 7, 3, 8, 10, 6, 1, 4, 7, 10, 5, 7, 4, 6, 2, 4, 6, 1, 8, 10, 5, 3},
            {7, 5, 0, 7, 10, 4, 3, 11, 8, 4, 2, 6, 9, 6, 4, 5, 8, 11, 9, 5, 7, 1, 8, 11, 7, 6, 5, 11, 7, 3, 1, 6, 8, 3, 2, 8, 3, 11, 7, 6, 2, 3, 7, 9, 6, 5, 3, 7, 8, 3, 7, 9},
            {4, 7, 0, 5, 9, 3, 6, 9, 5, 8, 3, 2, 6, 1, 8, 6, 2, 8, 4, 1, 7, 9, 4, 2, 6, 8, 10, 3, 2, 8, 1, 4, 7, 0, 5, 9, 2, 8, 10, 6, 1, 8, 6, 9},
            {4, 8, 3, 0, 4, 10, 5, 1, 9, 6, 2, 7, 11, 8, 3, 4, 5, 1, 6, 7, 8, 9, 11, 8, 1, 6, 9, 2, 3, 8, 6, 4, 8, 6, 4, 6, 10, 9, 1, 4, 8, 7, 9, 6, 5, 8, 3, 7, 9, 8, 3, 7, 9, 8, 3, 7}};

    /**
     * Returned by getPayTable.
     */
    private static final PayTable basePayTable = new PayTable(0, 0, 25, 0, 0);
    /**
     * Returned by getEmptyPayTable; HotelOfHorrorSlotGame looks up its payout by the number of
     * BONUS symbols.
     */
    private static final PayTable bonusPayTable = new PayTable(0, 0, 5, 100, 600);

    @Override
    public int[][] getReels() {
        return reelStrips;
    }

    @Override
    public int[][] getFreeReels(final com.bralevo.nativecasino.game.model.Symbol bonusSymbol) {
        // The bonus symbol is ignored, so free spins use the base strips.
        return reelStrips;
    }

    @Override
    public com.bralevo.nativecasino.game.model.Symbol getSymbol(final int id) {
        // Valid ids run from 0 to 11, and indexing values() by id only works because each
        // constant's id equals its declaration position.
        if (id < 0 || id >= Symbol.values().length) {
            throw new IllegalArgumentException("index of symbol is out of range");
        }
        return Symbol.values()[id];
    }

    @Override
    public com.bralevo.nativecasino.game.model.Symbol[] getSymbols() {
        int i = 0;
        // Builds a new array typed to the shared Symbol interface on every call, holding the
        // constants in declaration order.
        com.bralevo.nativecasino.game.model.Symbol[] result = new com.bralevo.nativecasino.game.model.Symbol[Symbol.values().length];
        for (Symbol e : Symbol.values()) {
            result[i++] = e;
        }
        return result;
    }

    @Override
    public List getPayLines() {
        // A fixed-size list backed by the values() array of all 25 lines.
        return Arrays.asList(PayLine.values());
    }

    @Override
    public int getFreeSpinsAwarded() {
        return 0;
    }

    @Override
    public int getBonusTriggerCount() {
        return 6;
    }

    @Override
    public PayTable getPayTable() {
        return basePayTable;
    }

    @Override
    public PayTable getEmptyPayTable() {
        return bonusPayTable;
    }

}
