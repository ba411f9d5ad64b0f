package com.bralevo.nativecasino.game.model;

import java.util.List;

/**
 * Game configuration holder
 */
public abstract class GameConfig
{
    /**
     * Available symbols of the game
     */
    public abstract Symbol[] getSymbols();

    /**
     * Reel configuration of symbol id's
     */
    public abstract int[][] getReels();

    /**
     * Reel configuration of symbol id's for feature
     */
    public abstract int[][] getFreeReels(final Symbol fixedSymbol);

    /**
     * Pay table for scatter symbol counts
     */
    public abstract PayTable getPayTable();

    /**
     * List of available pay lines
     */
    public abstract List getPayLines();

    /**
     * Return symbol related to symbol id
     */
    public abstract Symbol getSymbol(int index);

    /**
     * Number of scatters required to trigger bonus
     */
    public abstract int getBonusTriggerCount();

    /**
     * Number of free spins awarded on bonus trigger
     */
    public abstract int getFreeSpinsAwarded();

    /**
     * Initial win multiplier for free spins
     */
    public int getBaseFreeSpins()
    {
        // Used as the free spin multiplier that SpinStats resets to. The default of 1 leaves free
        // spin wins unmultiplied.
        return 1;
    }

    public boolean hasSpecialRule()
    {
        return false;
    }

    /**
     * Indicates expanding symbols appearance
     */
    public boolean hasExpandingSymbols()
    {
        // When true, the engine fills a whole reel with wilds wherever a wild lands, but only for
        // line evaluation.
        return false;
    }

    /**
     * Indicates removing symbols appearance
     */
    public boolean hasRemovingSymbols()
    {
        // When true, wilds count as scatters when scatters are evaluated.
        return false;
    }

    /**
     * Indicates fixed symbol appearance
     */
    public boolean hasFixedSymbol()
    {
        // When true, every free spin treats the middle symbol of the third reel as wild.
        return false;
    }

    /**
     * Indicates step multiplier appearance
     */
    public boolean hasStepMultiplier()
    {
        // When true, the free spin multiplier rises on every even remaining spin count.
        return false;
    }

    public PayTable getEmptyPayTable()
    {
        // Five zeros cover symbol counts 1 to 5, so every lookup returns 0.
        return new PayTable(0, 0, 0, 0, 0);
    }
}
