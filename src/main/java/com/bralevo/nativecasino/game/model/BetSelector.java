/*
 * Holds a sorted bet ladder and a count of active paylines, and keeps totalBet equal to the
 * current bet times the active lines. Bet and line steps wrap at both ends, and most changes
 * recompute the total at once. setLineMask and setActiveLines change only the line count, so the
 * total catches up on the next bet or line change.
 */
package com.bralevo.nativecasino.game.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Provides possible bets, line counts and their combinations
 */
public class BetSelector
{
    private final List bets;

    private int betIndex;

    private final int lineCount;

    private int activeLines;

    private long totalBet;

    public BetSelector(final List bets, final int lineCount)
    {
        // The starting bet is the caller's first entry, not the smallest one: [5, 1, 10] sorts to
        // [1, 5, 10] and betIndex becomes 1.
        final long initialBet = (long) bets.get(0);
        this.bets = new ArrayList(bets);
        Collections.sort(this.bets);
        betIndex = this.bets.indexOf(initialBet);
        this.lineCount = lineCount;
        activeLines = lineCount;
        updateTotalBet();
    }

    public long getTotalBet()
    {
        return totalBet;
    }

    public int getActiveLines()
    {
        return activeLines;
    }

    /**
     * Active lines are always a prefix: with 20 lines and 3 active the mask is [1, 1, 1, 0, ...].
     */
    public int[] getLineMask()
    {
        final int[] lineMask = new int[lineCount];

        for(int i = 0; i < activeLines; i++)
        {
            lineMask[i] = 1;
        }

        return lineMask;
    }

    /**
     * Counts only the leading 1 entries, so [1, 1, 0, 1] gives 2 active lines.
     */
    public void setLineMask(final ArrayList lineMask)
    {
        activeLines = 0;
        for(Object line : lineMask)
        {
            if((Integer) line != 1)
            {
                break;
            }
            activeLines++;
        }
    }

    public void setActiveLines(final int activeLines)
    {
        this.activeLines = activeLines;
    }

    public long getBet()
    {
        return (long) bets.get(betIndex);
    }

    public void selectBet(final long bet)
    {
        final int newBetIndex = bets.indexOf(bet);
        // A bet missing from the ladder keeps the current bet, but the total is still recomputed.
        betIndex = newBetIndex < 0 ? betIndex : newBetIndex;
        updateTotalBet();
    }

    /**
     * Going below one line wraps to all lines.
     */
    public void decrementLines()
    {
        if (activeLines == 1)
        {
            activeLines = lineCount;
        }
        else
        {
            activeLines--;
        }

        updateTotalBet();
    }

    /**
     * Going above the line count wraps back to a single line.
     */
    public void incrementLines()
    {
        if (activeLines == lineCount)
        {
            activeLines = 1;
        }
        else
        {
            activeLines++;
        }

        updateTotalBet();
    }

    public void selectPreviousBet()
    {
        if (betIndex == 0)
        {
            betIndex = bets.size() - 1;
        }
        else
        {
            betIndex--;
        }
        updateTotalBet();
    }

    public void selectNextBet()
    {
        if (betIndex == bets.size() - 1)
        {
            betIndex = 0;
        }
        else
        {
            betIndex++;
        }
        updateTotalBet();
    }

    public void selectMaxBet()
    {
        betIndex = bets.size() - 1;
        activeLines = lineCount;
        updateTotalBet();
    }

    public long getMinBet()
    {
        return (long) bets.get(0);
    }

    private void updateTotalBet()
    {
        long currentLines = activeLines;
        // The bet applies per line, for example bet 5 on 20 lines gives a total of 100.
        totalBet = (long) bets.get(betIndex) * currentLines;
    }
}
