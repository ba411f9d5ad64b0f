/*
 * Scores five-card poker hands against an ordered list of hand evaluators and turns the first
 * match into a RoundResult. calculatePayout scores one hand. calculatePayouts scores several hands
 * with the same bet and coins and wraps the results in HandResults. findPayType returns only the
 * rank and accepts any number of cards.
 */
package com.bralevo.nativecasino.game.gamble;

import com.bralevo.nativecasino.game.poker.hand.HandEvaluator;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.game.poker.hand.rules.FlushEvaluator;
import com.bralevo.nativecasino.game.poker.hand.rules.FourOfAKindEvaluator;
import com.bralevo.nativecasino.game.poker.hand.rules.FullHouseEvaluator;
import com.bralevo.nativecasino.game.poker.hand.rules.JacksOrBetterEvaluator;
import com.bralevo.nativecasino.game.poker.hand.rules.RoyalFlushEvaluator;
import com.bralevo.nativecasino.game.poker.hand.rules.StraightEvaluator;
import com.bralevo.nativecasino.game.poker.hand.rules.StraightFlushEvaluator;
import com.bralevo.nativecasino.game.poker.hand.rules.ThreeOfAKindEvaluator;
import com.bralevo.nativecasino.game.poker.hand.rules.TwoPairEvaluator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class responsible for managing various payout rules and returning correct
 * ration according to current cards
 *
 */
public class PayoutCalculator
{
    /**
     * The order sets precedence: each lookup stops at the first evaluator that matches, so a hand
     * matched by both the second and the fifth rule gets the second rule's rank.
     */
    private List rules;

    public PayoutCalculator()
    {
        rules = new ArrayList();
        rules.add(new RoyalFlushEvaluator());
        rules.add(new StraightFlushEvaluator());
        rules.add(new FourOfAKindEvaluator());
        rules.add(new FullHouseEvaluator());
        rules.add(new FlushEvaluator());
        rules.add(new StraightEvaluator());
        rules.add(new ThreeOfAKindEvaluator());
        rules.add(new TwoPairEvaluator());
        rules.add(new JacksOrBetterEvaluator());
    }

    /**
     * Returns round result - win and type according to provided
     * cards and set of pay-out rules.
     *
     * @param cards
     *            cards
     * @return round result
     */
    public RoundResult calculatePayout(List cards, BetModel bet)
    {
        return evaluate(cards, bet.getCurrentBet(), bet.getCoins());
    }

    public HandResults calculatePayouts(List handList, BetModel bet)
    {
        List results = new ArrayList();
        for(Iterator it = handList.iterator(); it.hasNext();)
        {
            results.add(evaluate((List)it.next(), bet.getCurrentBet(), bet.getCoins()));
        }

        return new HandResults(results);
    }

    /**
     * There is no size check here, so this can rank the held subset of a hand.
     */
    public HandRank findPayType(List cards)
    {
        for (Iterator iterator = rules.iterator(); iterator
            .hasNext();)
        {
            HandEvaluator next = (HandEvaluator) iterator.next();
            if (next.matches(cards))
                return next.getRank();
        }
        return HandRank.NONE;
    }

    /**
     * The win is the rank's payout for the coin count times the per-coin bet, so a payout of 8 for
     * 3 coins at bet 5 gives 40. Matched positions are copied into a new list. With no match, the
     * result is a win of 0, HandRank.NONE and an empty position list.
     */
    private RoundResult evaluate(List cards, long bet, int coins)
    {
        if (cards.size() != 5)
            throw new RuntimeException("The size of cards list must be 5!");

        for (Iterator iterator = rules.iterator(); iterator.hasNext();)
        {
            HandEvaluator next = (HandEvaluator) iterator.next();
            if (next.matches(cards))
            {
                HandRank rank = next.getRank();
                return new RoundResult(rank.getPayout(coins) * bet, rank, cards,
                    new ArrayList(next.getPositions()));
            }
        }
        return new RoundResult(0, HandRank.NONE, cards, new ArrayList());
    }
}
