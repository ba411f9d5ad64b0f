/*
 * Supplies the slot's fixed configuration to the engine: one shared reel layout for both normal
 * and free spins, symbol lookup over TempleTroveSymbol, the 21 paylines, and a set of feature
 * flags and constants.
 */
package com.bralevo.nativecasino.game.slots.symbols;

import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.PayTable;
import com.bralevo.nativecasino.game.model.Symbol;

import java.util.Arrays;
import java.util.List;

public class SlotGameConfig extends GameConfig {
    /**
     * Five reel strips of symbol ids 0 to 11, with lengths 35, 34, 35, 34 and 35, so code walking
     * a strip must use that strip's own length.
     */
    private final static int[][] REEL_LAYOUT = new int[][]{
            {2, 3, 10, 2, 9, 4, 6, 3, 7, 8, 5, 1, 9, 2, 8, 5, 6, 7, 4, 2, 9, 4, 8, 3, 6, 5, 7, 9, 8, 5, 6, 7, 9, 8, 6},
            {8, 3, 4, 10, 2, 9, 8, 5, 7, 8, 1, 2, 8, 9, 4, 0, 9, 5, 8, 6, 9, 8, 7, 3, 8, 9, 6, 8, 9, 7, 6, 10, 5, 9},
            {6, 9, 11, 0, 4, 11, 8, 3, 10, 2, 9, 8, 7, 10, 8, 5, 1, 8, 7, 6, 9, 8, 5, 10, 9, 8, 7, 6, 8, 5, 9, 8, 7, 9, 8},
            {6, 4, 11, 0, 4, 11, 7, 2, 8, 3, 6, 10, 5, 9, 1, 3, 10, 9, 5, 8, 7, 6, 4, 10, 3, 5, 9, 8, 7, 6, 9, 5, 8, 9},
            {6, 1, 11, 9, 4, 8, 3, 5, 6, 7, 5, 11, 4, 8, 3, 7, 6, 5, 11, 4, 8, 3, 7, 6, 5, 7, 4, 6, 3, 10, 2, 5, 9, 7, 8}
    };
    private static final PayTable PAY_TABLE = new PayTable(0, 0, 2, 10, 50);

    @Override
    public int[][] getReels() {
        return REEL_LAYOUT;
    }

    @Override
    public int[][] getFreeReels(Symbol index) {
        // The argument is ignored, so free spins use the same strips as the base game.
        return REEL_LAYOUT;
    }

    @Override
    public Symbol getSymbol(int id) {
        // Linear search by id; an id outside 0 to 11 matches nothing and throws.
        for (TempleTroveSymbol symbol : TempleTroveSymbol.values()) {
            if (symbol.getId() == id) return symbol;
        }

        throw new IllegalArgumentException("index of symbol is out of range");
    }

    @Override
    public Symbol[] getSymbols() {
        // Builds a new array on each call, so callers may modify it without affecting the enum.
        Symbol[] copy = new Symbol[TempleTroveSymbol.values().length];


        int i = 0;
        for (Symbol symbol : TempleTroveSymbol.values()) {
            copy[i++] = symbol;
        }

        return copy;
    }

    @Override
    public List getPayLines() {
        return Arrays.asList(Payline.values());
    }

    @Override
    public boolean hasExpandingSymbols() {
        return true;
    }

    @Override
    public boolean hasRemovingSymbols() {
        return true;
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
        return PAY_TABLE;
    }
}
