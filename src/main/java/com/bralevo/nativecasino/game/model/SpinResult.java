/*
 * Collects a spin's winning lines, scatter data, displayed symbols and optional feature. The total
 * win is summed at construction and adjusted by later additions. Each change recomputes the win
 * level inherited from WinResult.
 */
package com.bralevo.nativecasino.game.model;

import java.util.List;

/**
 * Contains all info about spin consequences
 */
public class SpinResult extends WinResult
{
    private List winLines;

    private BonusData scatter;

    private int[] reelSymbols;

    private FeatureInfo featureInfo;

    public SpinResult(final List lines, final long bet, final int[] reelSymbols)
    {
        this(lines, bet, BonusData.empty(), reelSymbols);
    }

    /**
     * The total is every line win plus the scatter win. The level is then set against the given
     * bet.
     */
    public SpinResult(final List winLines, final long bet, final BonusData scatter, final int[] reelSymbols)
    {
        super(bet);
        this.winLines = winLines;
        this.scatter = scatter;
        this.reelSymbols = reelSymbols;

        for (final WinLine winLine : (List<WinLine>) winLines)
        {
            win += winLine.getWin();
        }

        win += scatter.getWin();

        updateLevel();
    }

    public void addWin(final long win)
    {
        accumulateWin(win);
    }

    /**
     * Updates both the win and its level, so a later win can move the result up a level.
     */
    public void accumulateWin(final long win)
    {
        this.win += win;
        updateLevel();
    }

    public List getWinLines()
    {
        return winLines;
    }

    @Override
    public long getWin()
    {
        return win;
    }

    public BonusData getScatter()
    {
        return scatter;
    }

    public int[] getReelSymbols()
    {
        return reelSymbols;
    }

    /**
     * The feature's amount is added on each call, so setting a feature twice adds its win twice.
     */
    public void setFeatureInfo(final FeatureInfo featureInfo)
    {
        this.featureInfo = featureInfo;
        this.win += this.featureInfo.getWinAmount();
        updateLevel();
    }

    public FeatureInfo getFeatureInfo()
    {
        return featureInfo;
    }
}
