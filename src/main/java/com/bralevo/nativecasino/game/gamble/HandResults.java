/*
 * Holds per-hand RoundResult objects and, when built, sums their getRoundId values as the total
 * win. getWinUpTo adds the values of the first index hands and accepts an index equal to the hand
 * count. summarizeType counts how many hands from 0 to i share the state of hand i and adds up
 * their values, so states A, B, A with i = 2 give 2 hits.
 */
package com.bralevo.nativecasino.game.gamble;

import com.bralevo.nativecasino.game.poker.hand.HandRank;

import java.util.Iterator;
import java.util.List;

/**
 * Container for results of hands.
 */
public class HandResults
{
    private List hands;
    private long totalWin;

    public HandResults(List hands)
    {
        this.hands = hands;
        for (Iterator iterator = hands.iterator(); iterator.hasNext();)
        {
            totalWin += ((RoundResult) iterator.next()).getRoundId();
        }
    }

    public List getHands()
    {
        return hands;
    }

    public long getWinUpTo(int index)
    {
        if(index > hands.size())
        {
            throw new IllegalArgumentException(String.format(
                    "argument 'numberOfHands'(%d) is more than real number of hands", index));
        }
        long win = 0;
        for(int i = 0; i < index; i++)
        {
            win += ((RoundResult)hands.get(i)).getRoundId();
        }
        return win;
    }

    public long getTotalWin()
    {
        return totalWin;
    }

    public CardSelection summarizeType(int i)
    {
        int win = 0;
        HandRank type = ((RoundResult) hands.get(i)).getState();
        int hits = 0;
        for (int handIndex = 0; handIndex <= i; handIndex++)
        {
            if (((RoundResult) hands.get(handIndex)).getState() == type)
            {
                hits++;
                win += ((RoundResult) hands.get(handIndex)).getRoundId();
            }
        }
        return new CardSelection(type, hits, win);
    }
}
