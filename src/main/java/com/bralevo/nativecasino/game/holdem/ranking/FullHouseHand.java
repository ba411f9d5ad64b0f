/*
 * Recognizes three cards of one value plus two of another. matches sorts a copy in ace-high order,
 * finds the triple, then looks for an adjacent pair of a different value. When comparing, the
 * triple value ranks first and the pair value second.
 */
package com.bralevo.nativecasino.game.holdem.ranking;

import com.bralevo.nativecasino.game.holdem.hand.AbstractHand;
import com.bralevo.nativecasino.game.holdem.hand.Hand;
import com.bralevo.nativecasino.game.hand.feedback.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard.PTCCardValueType;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FullHouseHand extends AbstractHand {
    private PTCCardValueType tripleValue;
    private PTCCardValueType pairValue;

    public FullHouseHand() {
        super(6, 3, 30, HandRank.FULL_HOUSE);
    }

    public boolean matches(List cards) {
        LinkedList tmp = new LinkedList(cards);
        Collections.sort(tmp, aceHighOrder);

        boolean hasTriple = false;
        // Scans three-card windows from the low end and keeps the first triple. Example: 3,3,8,8,8
        // fails at i=2 and i=3 and finds triple 8 at i=4.
        for(int i = 2; i < tmp.size(); i++) {
            if (((PTCCard)tmp.get(i - 1)).getPtcCardValueType() ==
                    ((PTCCard)tmp.get(i)).getPtcCardValueType() &&
                    ((PTCCard)tmp.get(i - 2)).getPtcCardValueType() ==
                    ((PTCCard)tmp.get(i)).getPtcCardValueType()) {

                tripleValue = ((PTCCard)tmp.get(i)).getPtcCardValueType();
                hasTriple = true;
                break;
            }
        }

        if (!hasTriple)
            return false;

        // Pairs made of triple cards are skipped, so in the example the pair 3,3 is accepted. With
        // four of a kind plus a kicker, every adjacent equal pair has the triple's value, and this
        // returns false.
        for(int i = 1; i < tmp.size(); i++) {
            if (((PTCCard)tmp.get(i - 1)).getPtcCardValueType() ==
                    ((PTCCard)tmp.get(i)).getPtcCardValueType() &&
                    ((PTCCard)tmp.get(i)).getPtcCardValueType() != tripleValue) {

                pairValue = ((PTCCard)tmp.get(i)).getPtcCardValueType();
                return true;
            }
        }

        return false;
    }

    public Hand fromCards(List cards)
    {
        Hand result = new FullHouseHand();
        result.matches(cards);
        return result;
    } 

    /**
     * Index 0 gives the triple value and any other index the pair value, matching the count of
     * two.
     */
    public int getPrimaryValue(int i) 
    {
        return i == 0 ? tripleValue.getValue() : pairValue.getValue();
    }

    public int getPrimaryCount() 
    {
        return 2;
    }

    public int getSecondaryValue(int i) 
    {
        return 0;
    }

    public int getSecondaryCount() 
    {
        return 0;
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
