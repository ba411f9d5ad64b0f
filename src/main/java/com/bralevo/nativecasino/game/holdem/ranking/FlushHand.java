/*
 * Recognizes five cards of one suit and ranks flushes against each other card by card. matches
 * sorts a copy of the cards in ace-high order, keeps that copy, and checks every suit against the
 * suit of the lowest card. The kept list then supplies the tie-break values.
 */
package com.bralevo.nativecasino.game.holdem.ranking;

import com.bralevo.nativecasino.game.holdem.hand.AbstractHand;
import com.bralevo.nativecasino.game.holdem.hand.Hand;
import com.bralevo.nativecasino.game.hand.feedback.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FlushHand extends AbstractHand {
    private LinkedList sortedCards;

     public FlushHand() {
        super(5, 2, 20, HandRank.FLUSH);
     }

    public boolean matches(List cards) {
        sortedCards = new LinkedList(cards);
        Collections.sort(sortedCards, aceHighOrder);

        PTCCard.PTCCardSuitType type =  
        	((PTCCard)sortedCards.get(0)).getPtcCardSuitType();
        
        for (Iterator i = sortedCards.iterator(); i.hasNext();) {
            PTCCard card = (PTCCard)i.next();
            if (card.getPtcCardSuitType() != type)
                return false;
        }

        return true;
    }

    /**
     * Reads from the end of the ascending list, so index 0 gives the highest card, index 1 the
     * next, and so on; two flushes are compared highest card first.
     */
    public int getPrimaryValue(int i) {
        return ((PTCCard)sortedCards.get(sortedCards.size() - 1 - i)).
                getPtcCardValueType().getValue();
    }

    /**
     * Every card is a primary value, five for a full hand.
     */
    public int getPrimaryCount() {
        return sortedCards.size();
    }

    public int getSecondaryValue(int i) {
        return 0;
    }

    public int getSecondaryCount() {
        return 0;
    }

    /**
     * A new instance is matched so the sorted list belongs to the returned hand and not to the
     * evaluator's prototype.
     */
    public Hand fromCards(List cards) {
        Hand result = new FlushHand();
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
