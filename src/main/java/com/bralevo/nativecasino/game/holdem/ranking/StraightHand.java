/*
 * Recognizes five consecutive values of any suits, trying ace-high order first and ace-low order
 * second. The list left sorted by the last check is kept, and its fifth card gives the single
 * tie-break value.
 */
package com.bralevo.nativecasino.game.holdem.ranking;

import com.bralevo.nativecasino.game.holdem.hand.AbstractHand;
import com.bralevo.nativecasino.game.holdem.hand.Hand;
import com.bralevo.nativecasino.game.hand.feedback.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class StraightHand extends AbstractHand {
    private LinkedList sortedCards;

    public StraightHand() {
        super(4, 1, 7, HandRank.STRAIGHT);
    }

    public boolean matches(List cards) 
    {
        sortedCards = new LinkedList(cards);
        Collections.sort(sortedCards, aceHighOrder);

        boolean result = true;

        // Each card i must equal the lowest card's value plus i. Example: v, v+1, v+2, v+3, v+4
        // pass; a repeated value makes some step differ and fails.
        int base = getCardValue((PTCCard)sortedCards.get(0), false);
        for(int i = 0; i < sortedCards.size(); i++) 
        {
            if (getCardValue((PTCCard)sortedCards.get(i), false) - i != base)
            {
                result = false;
                break;
            }
        }

        if (!result)
        {
            /*
                Maybe it is LowAce Street...
            */
            Collections.sort(sortedCards, aceLowOrder);

            base = getCardValue((PTCCard)sortedCards.get(0), true);

            for(int i = 0; i < sortedCards.size(); i++) 
            {
                if (getCardValue((PTCCard)sortedCards.get(i), true) - i != base)
                    return false;
            }

            result = true;
        }

        return result;
    }

    /**
     * The index is ignored and the fifth sorted card's raw value is returned, read from whichever
     * order the matching check left.
     */
    public int getPrimaryValue(int i) 
    {
        return ((PTCCard)sortedCards.get(4)).getPtcCardValueType().getValue();
    }

    public int getPrimaryCount() 
    {
        return 1;
    }

    public int getSecondaryValue(int i) 
    {
        return 0;
    }

    public int getSecondaryCount() 
    {
        return 0;
    }

    public Hand fromCards(List cards)
    {
        Hand result = new StraightHand();
        result.matches(cards);
        return result;
    } 
    
    @Override
    public boolean isQualifying() {
    	return true;
    }

    @Override
    public boolean isBonusEligible() {
    	return true;
    }

}
