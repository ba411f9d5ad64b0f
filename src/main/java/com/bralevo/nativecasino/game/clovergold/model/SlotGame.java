/*
 * Supplies the Clover Gold configuration to the engine: reel strips, symbols, the 25 pay lines and
 * a game-level pay table. Base spins and free spins share one set of strips, and symbol lookups
 * follow ReelSymbol's declaration order.
 */
package com.bralevo.nativecasino.game.clovergold.model;

import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.PayTable;
import com.bralevo.nativecasino.game.model.Symbol;

import java.util.Arrays;
import java.util.List;

public class SlotGame extends GameConfig {



    /**
     * One row per reel, holding symbol ids 0 to 9 that match ReelSymbol ids; both reel getters
     * return this same array object.
     */
    private final static int[][] getReelStrips = {
            {5, 0, 6, 4, 1, 7, 6, 5, 7, 4, 7, 3, 6, 5, 7, 9, 6, 1, 7, 5, 2, 6, 7, 4, 5, 7, 6, 4, 7, 6, 8, 4, 7, 6, 5},
            {6, 7, 5, 8, 0, 5, 6, 4, 5, 8, 6, 5, 3, 4, 8, 9, 6, 4, 8, 6, 4, 8, 6, 2, 5, 6, 8, 4, 5, 1, 6, 5, 4, 5},
            {8, 7, 3, 4, 8, 1, 8, 7, 2, 4, 7, 8, 4, 7, 0, 5, 7, 3, 1, 7, 5, 7, 8, 4, 1, 9, 5, 2, 7, 4, 6, 8, 2, 4, 9, 5, 4},
            {8, 2, 6, 5, 0, 8, 7, 6, 9, 1, 5, 6, 0, 4, 2, 8, 4, 0, 6, 8, 5, 3, 6, 1, 7, 4, 2, 8, 1, 5, 6, 8},
            {3, 8, 0, 7, 6, 0, 4, 7, 2, 1, 6, 4, 0, 9, 7, 5, 0, 6, 1, 4, 5, 9, 0, 1, 7, 4, 1, 6, 4, 0, 3, 6, 4, 8, 2, 4, 5, 1, 4, 6, 7, 9, 5, 6}
    };


    @Override
    public int[][] getReels() {
        return getReelStrips;
    }

    @Override
    public int[][] getFreeReels(Symbol s) {
        // free spins use the same reel strips as the base game
        return getReelStrips;
    }


    @Override
    public Symbol getSymbol(int nId) {
        // Ids outside 0–9 throw instead of wrapping; the lookup works only because each ReelSymbol
        // id matches its ordinal.
        if (nId < 0 || nId >= ReelSymbol.values().length) {
            throw new IllegalArgumentException("index of symbol is out of range");
        }
        return ReelSymbol.values()[nId];
    }

    @Override
    public Symbol[] getSymbols() {
        // Builds a new array on each call in declaration order, so symbols[id] is the symbol with
        // that id.
        Symbol[] symbols = new Symbol[ReelSymbol.values().length];

        int i = 0;
        for (ReelSymbol symbol : ReelSymbol.values()) {
            symbols[i++] = symbol;
        }
        return symbols;
    }


    @Override
    public List getPayLines() {
        // Arrays.asList gives a fixed-size list backed by the fresh array that values() returns.
        return Arrays.asList(Payline.values());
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
        return payTable;
    }

    private static final PayTable payTable = new PayTable(0, 0, 0, 60, 300);

}
