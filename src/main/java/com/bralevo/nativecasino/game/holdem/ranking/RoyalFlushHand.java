/*
 * Recognizes five same-suit cards whose values run up from ten. The hand has no tie-break values,
 * so compareHands treats any two royal flushes as equal.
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

public class RoyalFlushHand extends AbstractHand 
{

    public RoyalFlushHand() 
    {
        super(9, 100, 100, HandRank.ROYAL_FLUSH);
    }

    public boolean matches(List cards) 
    {
        LinkedList tmp = new LinkedList(cards);
        Collections.sort(tmp, aceHighOrder);

        PTCCard.PTCCardSuitType type =
               ((PTCCard)tmp.get(0)).getPtcCardSuitType();

        int shift = PTCCardValueType.PTCCardValueType10.getValue();
        // After the ascending sort, card i must share the lowest card's suit and have the ten's
        // value plus i, so the values run from ten to ten+4 with no gaps or repeats.
        for(int i = 0; i < tmp.size(); i++) 
        {
        	PTCCard card = (PTCCard)tmp.get(i);
            if (card.getPtcCardSuitType() != 
                    type || (getCardValue(card, false) - i) != shift)
                return false;
        }

        return true;
    }

    /**
     * matches keeps no state here, so the returned instance carries nothing from the cards.
     */
    public Hand fromCards(List cards) 
    {
        Hand result = new RoyalFlushHand();
        result.matches(cards);
        return result;
    }

    public int getPrimaryValue(int i) 
    {
        return 0;
    }

    public int getPrimaryCount() 
    {
        return 0;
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
	public boolean isQualifying() 
	{
		return true;
	}

	@Override
	public boolean isBonusEligible() 
	{
    	return true;
	}

}
