/*
 * Finds the hand type of five cards. The constructor fills a list with one prototype of each type
 * from royal flush down to high card, and evaluateHand asks each prototype in that order whether
 * the cards match, so the first match, the strongest, wins. The prototype only answers the
 * question; fromCards returns a new instance that holds the values derived from the cards.
 * evaluate joins the community and closed cards, while evaluateSelected picks them by index.
 */
package com.bralevo.nativecasino.game.holdem.hand;

import com.bralevo.nativecasino.game.holdem.ranking.FlushHand;
import com.bralevo.nativecasino.game.holdem.ranking.FourOfAKindHand;
import com.bralevo.nativecasino.game.holdem.ranking.FullHouseHand;
import com.bralevo.nativecasino.game.holdem.ranking.HighCardHand;
import com.bralevo.nativecasino.game.holdem.ranking.OnePairHand;
import com.bralevo.nativecasino.game.holdem.ranking.RoyalFlushHand;
import com.bralevo.nativecasino.game.holdem.ranking.StraightFlushHand;
import com.bralevo.nativecasino.game.holdem.ranking.StraightHand;
import com.bralevo.nativecasino.game.holdem.ranking.ThreeOfAKindHand;
import com.bralevo.nativecasino.game.holdem.ranking.TwoPairHand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HandEvaluator {
    /**
     * Order matters: a straight flush also passes the flush and straight checks, so stronger types
     * have to be tried first.
     */
    private List handTypes;

    public HandEvaluator()
    {
        handTypes = new ArrayList();
        handTypes.add(new RoyalFlushHand());
        handTypes.add(new StraightFlushHand());
        handTypes.add(new FourOfAKindHand());
        handTypes.add(new FullHouseHand());
        handTypes.add(new FlushHand());
        handTypes.add(new StraightHand());
        handTypes.add(new ThreeOfAKindHand());
        handTypes.add(new TwoPairHand());
        handTypes.add(new OnePairHand());
        // HighCardHand matches any list, so it ends the search when nothing above it fits.
        handTypes.add(new HighCardHand());
    }

    /**
     * Community cards come first, then closed ones; together they must total exactly five, or
     * evaluateHand throws.
     */
    public Hand evaluate(List commons, List closed)
    {
        List cards = new ArrayList(commons);
        cards.addAll(closed);
        return evaluateHand(cards);
    }
    /**
     * Each selected index below commons.size() picks a community card, and larger indices continue
     * into the closed list. With five community cards, index 6 picks closed.get(1).
     */
    public Hand evaluateSelected(List commons, List closed, List selected)
    {
        List cards = new ArrayList();
        int total = commons.size();

        for(Iterator i = selected.iterator(); i.hasNext();)
        {
            int j = ((Integer)i.next()).intValue();

            if (j < total)
                cards.add(commons.get(j));
            else
                cards.add(closed.get(j - total));
        }

        return evaluateHand(cards);
    }

    /**
     * Throws unless there are exactly five cards.
     */
    private Hand evaluateHand(List cards)
    {
        if (cards.size() != 5)
            throw new RuntimeException("The size of cards list must be 5!");

        for(Iterator i = handTypes.iterator(); i.hasNext();)
        {
            Hand hand = (Hand)i.next();
            if (hand.matches(cards))
                return hand.fromCards(cards);
        }

        throw new RuntimeException("Any hand type wasn't found!");
    }
}
