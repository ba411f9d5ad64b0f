/*
 * Configures the Marvel slot by supplying reel strips, symbols, paylines, a pay table and
 * free-spin settings to the shared GameConfig contract. Reel entries are symbol ids from 0 to 10,
 * and MarvelSymbol ids equal their ordinals, so getSymbol resolves any reel entry directly to its
 * enum constant. Free spins use a separate set of strips, and the remaining overrides return fixed
 * constants.
 */
package com.bralevo.nativecasino.game.marvel;

import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.PayTable;
import com.bralevo.nativecasino.game.model.Symbol;

import java.util.Arrays;
import java.util.List;

public class MarvelSlot extends GameConfig {

    /**
     * Each row is one reel strip of symbol ids; the rows differ in length, so code must not assume
     * a common strip size.
     */
    private static final int[][] baseReels = {
        {9, 9, 2, 8, 8, 3, 6, 6, 4, 4, 8, 8, 0, 7, 7, 1, 9, 9, 2, 8, 8, 3, 9, 9, 5, 5, 9, 9, 3, 7, 7, 4, 4, 6, 6, 3, 9, 9, 7, 7, 0, 8, 8, 5, 5, 10, 6, 6, 7, 7, 10, 6, 6},
        {8, 8, 0, 6, 6, 3, 9, 9, 1, 7, 7, 2, 6, 6, 10, 9, 9, 4, 4, 8, 8, 1, 9, 9, 5, 5, 0, 8, 8, 2, 7, 7, 5, 5, 9, 9, 10, 8, 8, 4, 4, 6, 6, 3, 7, 7, 5, 5, 8, 8, 3, 9, 9, 2, 7, 7, 3},
        {5, 5, 7, 7, 0, 9, 9, 3, 6, 6, 1, 8, 8, 10, 9, 9, 2, 7, 7, 4, 4, 8, 8, 0, 6, 6, 5, 5, 9, 9, 3, 8, 8, 4, 4, 7, 7, 2, 6, 6, 5, 5, 9, 9, 1, 8, 8, 2},
        {9, 9, 3, 7, 7, 0, 6, 6, 5, 5, 8, 8, 1, 7, 7, 4, 4, 9, 9, 2, 6, 6, 5, 5, 0, 9, 9, 3, 8, 8, 4, 4, 7, 7, 1, 6, 6, 5, 5, 9, 9, 3, 8, 8, 10, 7, 7, 4, 4, 3, 8, 8, 2, 9, 9, 2, 8, 8, 10},
        {4, 4, 9, 9, 3, 7, 7, 2, 8, 8, 5, 5, 6, 6, 1, 9, 9, 0, 7, 7, 4, 4, 0, 8, 8, 2, 9, 9, 5, 5, 8, 8, 3, 6, 6, 2, 7, 7, 4, 4, 9, 9, 3, 8, 8, 5, 5, 6, 6, 1, 9, 9, 3, 7, 7, 10, 8, 8}
    };
    /**
     * This set differs from the base strips in places and is returned for free spins whatever type
     * is requested.
     */
    private static final int[][] freeSpinReels = {
        {9, 9, 2, 8, 8, 3, 6, 6, 4, 4, 9, 9, 0, 7, 7, 8, 8, 1, 9, 9, 2, 8, 8, 3, 9, 9, 5, 5, 9, 9, 3, 7, 7, 4, 4, 6, 6, 1, 9, 9, 7, 7, 5, 5, 8, 8, 10, 6, 6, 7, 7, 10, 6, 6},
        {8, 8, 0, 6, 6, 3, 9, 9, 1, 7, 7, 6, 6, 10, 9, 9, 4, 4, 8, 8, 1, 9, 9, 5, 5, 8, 8, 2, 7, 7, 5, 5, 9, 9, 10, 8, 8, 4, 4, 6, 6, 2, 7, 7, 5, 5, 8, 8, 3, 9, 9, 2, 7, 7, 3},
        {5, 5, 7, 7, 9, 9, 6, 6, 3, 8, 8, 2, 9, 9, 1, 7, 7, 4, 4, 8, 8, 6, 6, 5, 5, 9, 9, 3, 8, 8, 4, 4, 7, 7, 2, 6, 6, 10, 5, 5, 9, 9, 2},
        {9, 9, 3, 7, 7, 0, 6, 6, 5, 5, 8, 8, 1, 7, 7, 4, 4, 9, 9, 2, 6, 6, 5, 5, 9, 9, 3, 8, 8, 4, 4, 7, 7, 1, 6, 6, 5, 5, 9, 9, 3, 8, 8, 10, 7, 7, 4, 4, 3, 8, 8, 2, 9, 9, 2, 8, 8},
        {4, 4, 9, 9, 3, 7, 7, 2, 8, 8, 5, 5, 6, 6, 1, 9, 9, 0, 7, 7, 4, 4, 8, 8, 2, 9, 9, 5, 5, 8, 8, 3, 6, 6, 2, 7, 7, 4, 4, 9, 9, 3, 8, 8, 5, 5, 6, 6, 1, 9, 9, 3, 7, 7, 10, 8, 8}
    };
    /**
     * A single static instance is shared by every caller of getPayTable.
     */
    private static final PayTable payTable = new PayTable(0, 1, 3, 10, 100);

    @Override
    public int[][] getReels() {
        return baseReels;
    }

    @Override
    public int[][] getFreeReels(Symbol freeReelsType) {
        return freeSpinReels;
    }

    @Override
    public Symbol getSymbol(int i) {
        // Valid ids are 0 to 10; any other value throws instead of returning null.
        if (i < 0 || i >= MarvelSymbol.values().length) {
            throw new IllegalArgumentException("index of symbol is out of range");
        }
        return MarvelSymbol.values()[i];
    }

    @Override
    public Symbol[] getSymbols() {
        // The new array lists the symbols in enum order, so symbols[i] is the symbol whose id is
        // i.
        Symbol[] symbols = new Symbol[MarvelSymbol.values().length];
        int i = 0;
        for (MarvelSymbol symbol : MarvelSymbol.values()) {
            symbols[i++] = symbol;
        }
        return symbols;
    }

    @Override
    public List getPayLines() {
        // Arrays.asList gives a fixed-size list over a fresh values() array, so adding or removing
        // lines throws.
        return Arrays.asList(MarvelPayLine.values());
    }

    @Override
    public int getFreeSpinsAwarded() {
        // Ten spins are awarded here, while getBaseFreeSpins reports 2 and getBonusTriggerCount
        // reports 3.
        return 10;
    }

    @Override
    public int getBonusTriggerCount() {
        return 3;
    }

    @Override
    public PayTable getPayTable() {
        return payTable;
    }

    @Override
    public boolean hasFixedSymbol() {
        return true;
    }

    @Override
    public boolean hasStepMultiplier() {
        return true;
    }

    @Override
    public int getBaseFreeSpins() {
        return 2;
    }

    @Override
    public boolean hasSpecialRule() {
        return true;
    }

}
