/*
 * Holds a bet and a win and classifies the win against that bet. Subclasses change win and then
 * call updateLevel.
 */
package com.bralevo.nativecasino.game.model;

/**
 * Base class for all win results
 */
public abstract class WinResult
{
    /**
     * Stays null until updateLevel is first called.
     */
    private WinLevel level;

    private long bet;

    protected long win;

    public WinResult(final long bet)
    {
        this.bet = bet;
    }

    /**
     * With a bet of 100, a win of 1000 is big, 150 is regular, 100 is minimal and 0 is none.
     */
    protected void updateLevel()
    {
        if (win >= 10 * bet)
        {
            level = WinLevel.BIG_WIN;
        }
        else if (win > bet)
        {
            level = WinLevel.REGULAR_WIN;
        }
        else if (win > 0)
        {
            level = WinLevel.MINIMAL_WIN;
        }
        else
        {
            level = WinLevel.NONE;
        }
    }

    public long getWin()
    {
        return win;
    }

    public boolean isBigWin()
    {
        return level == WinLevel.BIG_WIN;
    }

    public boolean isRegularWin()
    {
        return level == WinLevel.REGULAR_WIN;
    }
}
