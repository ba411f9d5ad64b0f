/*
 * Fallback hand that accepts any card list and keeps no values of its own. With zero primary and
 * secondary values, compareHands treats two high-card hands as equal, so only rank separates this
 * hand from the others. It is neither qualifying nor bonus-eligible.
 */
package com.bralevo.nativecasino.game.holdem.ranking;

import com.bralevo.nativecasino.game.holdem.hand.AbstractHand;
import com.bralevo.nativecasino.game.holdem.hand.Hand;
import com.bralevo.nativecasino.game.hand.feedback.HandRank;

import java.util.List;

public class HighCardHand extends AbstractHand {
    public HighCardHand() {
        super(0, 1, 0, HandRank.HIGH_CARD);
    }

    public boolean matches(List cards) {
        return true;
    }

    public int getPrimaryValue(int i) {
        return 0;
    }

    public int getPrimaryCount() {
        return 0;
    }

    public int getSecondaryValue(int i) {
        return 0;
    }

    public int getSecondaryCount() {
        return 0;
    }

    /**
     * matches keeps no state here, so the new instance carries nothing from the cards.
     */
    public Hand fromCards(List cards)
    {
        Hand result = new HighCardHand();
        result.matches(cards);
        return result;
    } 

    @Override
    public boolean isQualifying() {
    	return false;
    }

    @Override
    public boolean isBonusEligible() {
    	return false;
    }

}
