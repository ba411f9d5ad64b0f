/*
 * Keeps a sorted list of allowed per-coin bet values, the index of the selected value, a coin
 * count and a denomination, and derives the total bet from them. Every mutator recomputes totalBet
 * through update(), which also notifies the listener given to the constructor, so that listener
 * must not be null. DoubleUpController passes the hand count in as the denomination, so bet 10
 * with 3 coins and 2 hands gives a total bet of 60.
 */
package com.bralevo.nativecasino.game.gamble;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Model that holds state of currently selected bet values and provides methods to modify them
 */
public class BetModel
{
    private List betValues = new ArrayList();
    private long currentBet;
    private long multiplier;
    private int coins = 1;

    private int denomination = 1;

    private long totalBet;
    private int betIndex = 0;
    private BetChangeListener listener;

    public BetModel(BetChangeListener listener)
    {
        this.listener = listener;
    }

    /**
     * Sorts the given list in place and adopts it, so the list must be non-empty and hold only
     * Long values. The old index is kept while it is still in range and is reset to 0 otherwise;
     * if the current bet value is still in the list, its position replaces the index.
     */
    public void setBetValues(List betValues)
    {
        Collections.sort(betValues);
        this.betValues = betValues;
        if (betIndex > betValues.size() - 1)
            betIndex = 0;
        if (betValues.contains(currentBet))
            betIndex = betValues.indexOf(currentBet);
        currentBet = (Long) betValues.get(betIndex);
        update();
    }

    public void setMultiplier(long multiplier)
    {
        this.multiplier = multiplier;
        update();
    }

    public long getCurrentBet()
    {
        return currentBet;
    }

    public long getBetAmount()
    {
        return currentBet * coins;
    }

    /**
     * A value that is not in the list leaves the bet unchanged and triggers no listener call.
     */
    public void selectBet(long betValue)
    {
        int index = betValues.indexOf(Long.valueOf(betValue));
        if (index != -1)
        {
            betIndex = index;
            currentBet = (Long) betValues.get(betIndex);
            update();
        }
    }

    public BetSnapshot createSnapshot()
    {
        return new BetSnapshot(this, currentBet, betIndex > 0 ? true : false,
            betIndex < betValues.size() - 1 ? true : false);
    }

    public int getCoins()
    {
        return coins;
    }

    public long getMinimumWin()
    {
        return (Long) betValues.get(0) * denomination;
    }

    public long getMaximumWin()
    {
        return (Long) betValues.get(betValues.size() - 1) * denomination * 5;
    }

    /**
     * multiplier starts at 0, so this returns 0 until setMultiplier has been called.
     */
    public long getSelectedWin()
    {
        return (Long) betValues.get(betIndex) * denomination * coins * multiplier;
    }

    public long getTotalBet()
    {
        return totalBet;
    }

    public void selectPreviousBet()
    {
        if (betIndex != 0)
        {
            betIndex = betIndex - 1;
            currentBet = (Long) betValues.get(betIndex);
            update();
        }
    }

    public void selectNextBet()
    {
        if (betIndex != betValues.size() - 1)
        {
            betIndex = betIndex + 1;
            currentBet = (Long) betValues.get(betIndex);
            update();
        }
    }

    public void setCoins(int coins)
    {
        if (coins < 1 && coins > 5)
        {
            throw new IllegalArgumentException("number of coins must be from 1 to 5");
        }
        this.coins = coins;
        update();
    }

    /**
     * Steps the coin count through 1, 2, 3, 4 and 5 and then back to 1.
     */
    public void cycleCoins()
    {
        if (coins == 5)
        {
            setCoins(1);
        }
        else
        {
            setCoins(coins + 1);
        }
    }

    public void setDenomination(int denomination)
    {
        this.denomination = denomination;
        update();
    }

    public void setMaxCoins()
    {
        setCoins(5);
    }

    public long getMinimumBet()
    {
        return (Long) betValues.get(0);
    }

    private void update()
    {
        this.totalBet = currentBet * coins * denomination;
        listener.onBetChanged(this);
    }
}
