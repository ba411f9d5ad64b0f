/*
 * Recognizes five same-suit cards with consecutive values, trying ace-high order first and ace-low
 * order second. The list left sorted by the last check is kept, and its fifth card gives the
 * single tie-break value.
 */
package com.bralevo.nativecasino.game.holdem.ranking;

import com.bralevo.nativecasino.game.holdem.hand.AbstractHand;
import com.bralevo.nativecasino.game.holdem.hand.Hand;
import com.bralevo.nativecasino.game.hand.feedback.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class StraightFlushHand extends AbstractHand {
    private LinkedList sortedCards;

    public StraightFlushHand() {
        super(8, 20, 50, HandRank.STRAIGHT_FLUSH);
    }

    public boolean matches(List cards) 
    {
        sortedCards = new LinkedList(cards);
        Collections.sort(sortedCards, aceHighOrder);

        boolean result = true;

        PTCCard.PTCCardSuitType type =  
        	((PTCCard)sortedCards.get(0)).getPtcCardSuitType();

        // Each card i must match the lowest card's suit and have the lowest value plus i. Example:
        // values v through v+4 pass, while any gap or repeat fails.
        int base = getCardValue((PTCCard)sortedCards.get(0), false);
        for(int i = 0; i < sortedCards.size(); i++) 
        {
            PTCCard card = (PTCCard)sortedCards.get(i);
            if (card.getPtcCardSuitType() != 
                    type || (getCardValue(card, false) - i) != base)
            {
                result = false;
                break;
            }
        }

        if (!result)
        {
            /*
                Maybe it is Straight Flush with LowAce...
            */
            Collections.sort(sortedCards, aceLowOrder);

            base = getCardValue((PTCCard)sortedCards.get(0), true);

            for(int i = 0; i < sortedCards.size(); i++) {
            	PTCCard card = (PTCCard)sortedCards.get(i);
                if (card.getPtcCardSuitType() != 
                        type || (getCardValue(card, true) - i) != base)
                    return false;
            }

            result = true;
        }

        return result;
    }

    /**
     * The index is ignored, and the fifth sorted card's own value is returned, not the -1 used for
     * sorting. After an ace-low match the list stays in ace-low order, so the card read is the
     * highest by ace-low value; five cards are assumed.
     */
    public int getPrimaryValue(int i) {
        return ((PTCCard)sortedCards.get(4)).getPtcCardValueType().getValue();
    }

    public int getPrimaryCount() {
        return 1;
    }

    public int getSecondaryValue(int i) {
        return 0;
    }

    public int getSecondaryCount() {
        return 0;
    }

    public Hand fromCards(List cards) {
        Hand result = new StraightFlushHand();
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
