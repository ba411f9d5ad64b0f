/*
 * Holds the counters for free play: spins left, the total and bonus wins, the bonus flag and
 * spinCount. SlotEngine reads spinCount as the free-spin win multiplier and steps it up. reset
 * restores the multiplier to the value given at construction rather than to zero.
 */
package com.bralevo.nativecasino.game.model;

/**
 * Keeps information about current game counters
 */
public class SpinStats
{
    private int freeSpins;

    private long totalWin;

    private long bonusWin;

    private boolean bonusActive;

    /**
     * The multiplier applied to line and scatter wins during free spins.
     */
    private int spinCount;

    /**
     * The base multiplier from GameConfig, which is 1 unless a config overrides it.
     */
    private int initialFreeSpins;

    public SpinStats(final int initialFreeSpins)
    {
        this.initialFreeSpins = initialFreeSpins;
    }

    public int getFreeSpins()
    {
        return freeSpins;
    }

    public void setFreeSpins(final int freeSpins)
    {
        this.freeSpins = freeSpins;
    }

    public void addFreeSpins(final int freeSpins)
    {
        this.freeSpins += freeSpins;
    }

    /**
     * Package-private, so only model classes such as SlotEngine take spins. Nothing stops the
     * count going below zero.
     */
    void consumeFreeSpin()
    {
        this.freeSpins--;
    }

    public long getTotalWin()
    {
        return totalWin;
    }

    public void setTotalWin(final long totalWin)
    {
        this.totalWin = totalWin;
    }

    public long getBonusWin()
    {
        return bonusWin;
    }

    public void setBonusWin(final long bonusWin)
    {
        this.bonusWin = bonusWin;
    }

    public void addBonusWin(final long bonusWin)
    {
        this.bonusWin += bonusWin;
    }

    public void setBonusActive(final boolean bonusActive)
    {
        this.bonusActive = bonusActive;
    }

    public boolean isBonusActive()
    {
        return bonusActive;
    }

    public int getSpinCount()
    {
        return spinCount;
    }

    public void incrementSpinCount()
    {
        this.spinCount++;
    }

    public void setSpinCount(final int spinCount)
    {
        this.spinCount = spinCount;
    }

    public int getInitialFreeSpins()
    {
        return initialFreeSpins;
    }

    public void reset()
    {
        this.freeSpins = 0;
        this.totalWin = 0;
        this.bonusWin = 0;
        this.bonusActive = false;
        // A reset stakes the multiplier back at its base instead of zero, so the next free round
        // starts at the configured value.
        this.spinCount = initialFreeSpins;
    }
}
