/*
 * Holds the figures of one round for DoubleUpController.applyResult, which reads isGamble to
 * choose between rebuilding a dealt hand and rebuilding a gamble. Coins and hand count are used as
 * divisors there, so both must be nonzero. In the gamble case the first card is taken as the
 * dealer card and isDouble picks the mode.
 */
package com.bralevo.nativecasino.game.gamble;

import java.util.List;

/**
 * Data transfer object that contains information about a round.
 */
public class RoundResultData
{
    private long winAmount;
    private long totalBet;
    private long payoutBase;
    private int coins;
    private boolean isGamble;
    private boolean isDouble;
    private List cards;
    private int handCount;

    public RoundResultData(long winAmount, long totalBet, long payoutBase, int coins, boolean isGamble,
                           boolean isDouble, List cards, int handCount)
    {
        this.winAmount = winAmount;
        this.totalBet = totalBet;
        this.payoutBase = payoutBase;
        this.coins = coins;
        this.isGamble = isGamble;
        this.isDouble = isDouble;
        this.cards = cards;
        this.handCount = handCount;
    }

    public long getWinAmount()
    {
        return winAmount;
    }

    public long getTotalBet()
    {
        return totalBet;
    }

    public long getPayoutBase()
    {
        return payoutBase;
    }

    public int getCoins()
    {
        return coins;
    }

    public boolean isGamble()
    {
        return isGamble;
    }

    public boolean isDouble()
    {
        return isDouble;
    }

    public List getCards()
    {
        return cards;
    }

    public int getHandCount()
    {
        return handCount;
    }

}
