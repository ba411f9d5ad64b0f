/*
 * Supplies the fixed data for the gladiator slot: base and free reel strips, the symbol list, the
 * twenty-five paylines, the game pay table and a few rule values. Symbol lookups rely on each
 * GladiatorSymbol id matching its position in the enum.
 */
package com.bralevo.nativecasino.game.gladiator;

import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.PayTable;
import com.bralevo.nativecasino.game.model.Symbol;

import java.util.Arrays;
import java.util.List;

public class GladiatorConfig extends GameConfig {

    /**
     * One strip per reel, five in all, each entry a GladiatorSymbol id from 0 to 12; strip 0 is
     * the longest at 79 entries and holds no 0 entries.
     */
    private static final int[][] reelStrips =
            {
                    /* 0 */  {4, 10, 1, 9, 7, 4, 8, 3, 10, 2, 7, 5, 8, 3, 10, 4, 6, 3, 7, 5, 6, 11, 12, 9, 10, 5, 11, 1, 9, 3, 11, 2, 6, 5, 8, 12, 11, 4, 10, 11,
                            4, 10, 1, 9, 7, 4, 8, 3, 10, 2, 7, 5, 8, 3, 10, 4, 6, 3, 7, 5, 6, 11, 12, 9, 10, 5, 11, 1, 9, 3, 11, 2, 6, 5, 8, 11, 4, 10, 11},

                    /* 1 */  {6, 1, 9, 3, 7, 4, 8, 5, 10, 7, 2, 9, 8, 3, 10, 5, 6, 0, 7, 5, 6, 11, 12, 8, 9, 5, 11, 7, 9, 3, 8, 2, 6, 4, 8, 0, 11, 4, 10, 9},

                    /* 2 */  {1, 10, 9, 0, 7, 4, 8, 11, 10, 3, 7, 9, 8, 4, 10, 11, 6, 0, 7, 5, 6, 11, 12, 9, 10, 5, 6, 7, 2, 8, 11, 3, 6, 9, 8, 0, 11, 4, 8, 9},

                    /* 3 */  {6, 1, 10, 9, 7, 4, 8, 11, 10, 3, 7, 9, 8, 5, 10, 2, 6, 3, 7, 5, 6, 11, 12, 9, 6, 5, 11, 7, 0, 8, 11, 3, 6, 7, 8, 0, 11, 4, 10, 9},

                    /* 4 */  {6, 1, 9, 3, 7, 4, 8, 3, 10, 7, 2, 9, 8, 3, 10, 2, 6, 4, 7, 5, 6, 11, 12, 9, 5, 10, 4, 7, 5, 8, 11, 3, 6, 5, 8, 1, 11, 4, 9, 2}
            };


    /**
     * Free-spin strips, one per reel, returned whatever symbol is passed to getFreeReels.
     */
    private static final int[][] reelSets =
            {
                    /* 0 */  {1, 7, 9, 5, 10, 8, 4, 11, 7, 2, 9, 6, 3, 10, 8, 5, 6, 8, 4, 11, 7, 3, 6, 11, 5, 10, 11, 1, 9, 8, 3, 11, 4, 7, 10, 12, 8, 2, 10, 9},

                    /* 1 */  {1, 6, 10, 4, 7, 9, 5, 11, 2, 7, 0, 11, 8, 3, 10, 11, 0, 7, 10, 5, 6, 10, 5, 8, 12, 7, 3, 9, 4, 8, 11, 3, 6, 8, 5, 9, 11, 4, 10, 9},

                    /* 2 */  {1, 6, 10, 4, 7, 9, 2, 11, 7, 3, 9, 8, 0, 10, 3, 6, 7, 2, 10, 5, 6, 11, 12, 9, 10, 5, 11, 7, 2, 8, 11, 3, 6, 4, 8, 0, 11, 4, 10, 9}
                    ,
                    /* 3 */  {1, 9, 7, 4, 10, 2, 8, 11, 4, 7, 9, 2, 8, 10, 3, 6, 7, 0, 10, 6, 5, 11, 8, 1, 9, 5, 11, 9, 12, 8, 11, 3, 6, 5, 9, 0, 11, 4, 10, 8},

                    /* 4 */  {1, 6, 10, 4, 9, 7, 2, 11, 8, 1, 9, 10, 5, 11, 8, 3, 10, 6, 5, 10, 11, 4, 6, 9, 5, 10, 11, 12, 7, 8, 3, 11, 6, 2, 8, 7, 11, 5, 10, 9}
            };


    /**
     * Game-level pay table, handed out by getPayTable.
     */
    private static final PayTable gameSettings = new PayTable(0, 1, 4, 20, 100);

    @Override
    public int[][] getReels() {
        return reelStrips;
    }

    @Override
    public int[][] getFreeReels(Symbol defaultSymbol) {
        return reelSets;
    }

    @Override
    public Symbol getSymbol(int id) {
        // Ids outside 0 to 12 throw; within range the id indexes values(), which works because
        // each id equals the constant's declaration position.
        if (id < 0 || id >= GladiatorSymbol.values().length) {
            throw new IllegalArgumentException("index of symbol is out of range");
        }
        return GladiatorSymbol.values()[id];
    }

    @Override
    public Symbol[] getSymbols() {
        Symbol[] result = new Symbol[GladiatorSymbol.values().length];
        int i = 0;
        // Builds a fresh array each call, in declaration order.
        for (GladiatorSymbol symbol : GladiatorSymbol.values()) {
            result[i++] = symbol;
        }
        return result;
    }

    @Override
    public List getPayLines() {
        // Declaration order matches line index order, which the active-line cutoff in
        // FreeSpinsSpin depends on.
        return Arrays.asList(GladiatorPayLine.values());
    }

    @Override
    public int getFreeSpinsAwarded() {
        // This config itself grants zero free spins.
        return 0;
    }

    @Override
    public int getBonusTriggerCount() {
        // Three scatters open the coliseum bonus.
        return 3;
    }

    @Override
    public PayTable getPayTable() {
        return gameSettings;
    }

    @Override
    public boolean hasSpecialRule() {
        // Always reports that the special rule applies to this game.
        return true;
    }
}
