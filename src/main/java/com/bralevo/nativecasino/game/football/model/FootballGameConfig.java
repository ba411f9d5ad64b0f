/*
 * Supplies the Football slot's fixed data through the GameConfig contract. That data is five base
 * reel strips, five free-spin strips of symbol ids, the FootballSymbol set, the Payline values and
 * a set of constant settings. Every id in both strip tables lies in 0–10, so each can be turned
 * into a symbol by getSymbol. getReels and getFreeReels return the static tables themselves, so
 * anything written into a returned array changes it for every later caller.
 */
package com.bralevo.nativecasino.game.football.model;

import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.PayTable;
import com.bralevo.nativecasino.game.model.Symbol;

import java.util.Arrays;
import java.util.List;

public class FootballGameConfig extends GameConfig {

    /**
     * One strip per reel, and the strips differ in length, so each column's length must come from
     * its own array.
     */
    private static final int[][] reelStrips = {
            {9,9,2,8,8,3,
                    6,6,4,4,8,8,
                    0,7,7,1,9,9,
                    2,8,8,3,9,9,
                    2,5,5,9,9,3,
                    7,7,4,4,6,6,
                    3,9,9,7,7,0,
                    8,8,5,5,10,6,
                    6,1,7,7,10,6,
                    6},
            {8,8,0,6,6,3,
                    9,9,1,7,7,2,
                    6,6,10,9,9,4,
                    4,8,8,1,9,9,
                    5,5,0,8,8,2,
                    7,7,5,5,9,9,
                    10,8,8,4,4,6,
                    6,3,7,7,5,5,
                    8,8,3,9,9,2,
                    7,7,3},
            {5,5,7,7,0,9,
                    9,3,6,6,1,8,
                    8,10,9,9,2,7,
                    7,4,4,8,8,0,
                    6,6,5,5,9,9,
                    3,8,8,4,4,7,
                    7,2,6,6,5,5,
                    9,9,1,8,8,2},
            {9,9,3,7,7,6,
                    6,5,5,8,8,1,
                    7,7,4,4,9,9,
                    2,6,6,5,5,0,
                    9,9,3,8,8,4,
                    4,7,7,1,6,6,
                    5,5,9,9,3,8,
                    8,10,7,7,4,4,
                    3,8,8,2,9,9,
                    2,8,8,10},
            {4,4,9,9,3,7,
                    7,2,8,8,5,5,
                    6,6,1,9,9,0,
                    7,7,4,4,0,8,
                    8,2,9,9,5,5,
                    8,8,3,6,6,2,
                    7,7,4,4,9,9,
                    3,8,8,5,5,6,
                    6,1,9,9,3,7,
                    7,10,8,8}
    };

    /**
     * These strips also differ in length from each other and from the base strips.
     */
    private static final int[][] freeSpinReelStrips = {
            {9,9,2,8,8,3,
                    6,6,4,4,9,9,
                    0,7,7,8,8,1,
                    9,9,2,8,8,3,
                    9,9,5,5,9,9,
                    3,7,7,4,4,6,
                    6,1,9,9,7,7,
                    5,5,8,8,10,6,
                    6,7,7,10,6,6},
            {8,8,0,6,6,3,
                    9,9,1,7,7,6,
                    6,10,9,9,4,4,
                    8,8,1,9,9,5,
                    5,8,8,2,7,7,
                    5,5,9,9,10,8,
                    8,4,4,6,6,2,
                    7,7,5,5,8,8,
                    3,9,9,2,7,7,
                    3},
            {5,5,7,7,9,9,
                    6,6,3,8,8,2,
                    9,9,1,7,7,4,
                    4,8,8,6,6,5,
                    5,9,9,3,8,8,
                    4,4,7,7,2,6,
                    6,10,5,5,9,9,
                    2},
            {9,9,3,7,7,0,
                    6,6,5,5,8,8,
                    1,7,7,4,4,9,
                    9,2,6,6,5,5,
                    9,9,3,8,8,4,
                    4,7,7,1,6,6,
                    5,5,9,9,3,8,
                    8,10,7,7,4,4,
                    3,8,8,2,9,9,
                    2,8,8},
            {4,4,9,9,3,7,
                    7,2,8,8,5,5,
                    6,6,1,9,9,0,
                    7,7,4,4,8,8,
                    2,9,9,5,5,8,
                    8,3,6,6,2,7,
                    7,4,4,9,9,3,
                    8,8,5,5,6,6,
                    1,9,9,3,7,7,
                    10,8,8}
    };

    /**
     * This game-level table is separate from the PayTable each FootballSymbol carries.
     */
    private static final PayTable payTable = new PayTable(0, 1, 3, 10, 100);


    @Override
    public int[][] getReels() {
        return reelStrips;
    }

    @Override
    public int[][] getFreeReels(Symbol scatterSymbol) {
        // scatterSymbol is ignored, so every call returns the same free-spin strips.
        return freeSpinReelStrips;
    }

    @Override
    public Symbol getSymbol(int id) {
        // Valid ids are 0 to 10. Indexing values() works because the constants are declared in id
        // order, so each ordinal equals its symbolId; for example, id 10 gives SCATTER.
        if(id < 0 || id >= FootballSymbol.values().length)
            throw new IllegalArgumentException("index of symbol is out of range");
        return FootballSymbol.values()[id];
    }

    @Override
    public Symbol[] getSymbols() {
        // values() already returns a new array on each call. Copying into a Symbol[] gives an
        // array that can also hold Symbol types other than FootballSymbol.
        Symbol[] symbols = new Symbol[FootballSymbol.values().length];
        int index = 0;
        for (Symbol symbol : FootballSymbol.values()) {
            symbols[index ++] = symbol;
        }
        return symbols;
    }

    @Override
    public List getPayLines() {
        // Arrays.asList gives a fixed-size list in declaration order, which is line index order 0
        // to 49.
        return Arrays.asList(Payline.values());
    }

    /**
     * FreeSpinsGame.restoreFreeSpins compares the restored free-spin count against this value of
     * 10.
     */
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

}
