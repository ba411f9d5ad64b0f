package com.bralevo.nativecasino.game.model;

/**
 * Scatter result of a spin: the scatter win, how many scatters landed, where they landed and
 * whether they trigger the bonus (free spins).
 */
public class BonusData
{
    private final long win;

    private final int count;

    /**
     * Indices into the 15-entry reel result array (reel * 3 + row), one per scatter.
     */
    private final int[] positions;

    public final boolean bonusTriggered;

    public final boolean triggered;

    /**
     * True when the scatter has something to present: a win or a bonus trigger.
     */
    public final boolean winning;

    public BonusData(final long win, final int count, final boolean bonusTriggered, final int[] positions)
    {
        this.win = win;
        this.count = count;
        this.bonusTriggered = bonusTriggered;
        this.triggered = bonusTriggered;
        this.positions = positions;
        this.winning = win > 0 || bonusTriggered;
    }

    /**
     * No scatters: no win, no trigger, no positions.
     */
    public static BonusData empty()
    {
        return new BonusData(0, 0, false, new int[0]);
    }

    public long getWin()
    {
        return win;
    }

    public int getCount()
    {
        return count;
    }

    public int getSymbolCount()
    {
        return count;
    }

    public int[] getPositions()
    {
        return positions;
    }

    public boolean isBonusTriggered()
    {
        return bonusTriggered;
    }

    public boolean isTriggered()
    {
        return bonusTriggered;
    }

    public boolean isBonus()
    {
        return bonusTriggered;
    }

    public boolean isFreeGame()
    {
        return bonusTriggered;
    }

    public boolean triggersFreeSpins()
    {
        return bonusTriggered;
    }

    public boolean isFeatureActive()
    {
        return bonusTriggered;
    }

    public boolean isScatter()
    {
        return bonusTriggered;
    }

    public boolean isWinning()
    {
        return winning;
    }

    /**
     * A scatter that pays without triggering the bonus.
     */
    public boolean isScatterWin()
    {
        return win > 0 && !bonusTriggered;
    }
}
