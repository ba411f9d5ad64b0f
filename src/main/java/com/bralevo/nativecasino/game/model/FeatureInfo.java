/*
 * Holds a feature round's trigger flag, its reel positions and the win it produced. SpinResult
 * adds that win to its own total when the feature is attached.
 */
package com.bralevo.nativecasino.game.model;

/**
 * Keeps feature frame information and resulting win amount
 */
public class FeatureInfo
{
    private boolean bonusTriggered;

    private int[] reelPositions;

    private long winAmount;

    private boolean hasWin;

    public FeatureInfo(final boolean bonusTriggered, final int[] reelPositions)
    {
        this.bonusTriggered = bonusTriggered;
        this.reelPositions = reelPositions;
    }

    public boolean isBonusTriggered()
    {
        return bonusTriggered;
    }

    public int[] getReelPositions()
    {
        return reelPositions;
    }

    /**
     * hasWin is derived here, so it stays false until an amount above zero is set, and zero or
     * negative amounts leave it false.
     */
    public void setWinAmount(final long winAmount)
    {
        this.winAmount = winAmount;
        hasWin = this.winAmount > 0;
    }

    public boolean hasWin()
    {
        return hasWin;
    }

    public long getWinAmount()
    {
        return winAmount;
    }
}
