/*
 * Recognizes three cards of one value and keeps the other two as kickers. matches sorts two copies
 * in ace-high order, takes the first triple from the low end and removes its cards from the kicker
 * list. The triple value is the primary tie-break and the kickers, highest first, are the
 * secondary ones.
 */
package com.bralevo.nativecasino.game.holdem.ranking;

import com.bralevo.nativecasino.game.holdem.hand.AbstractHand;
import com.bralevo.nativecasino.game.holdem.hand.Hand;
import com.bralevo.nativecasino.game.hand.feedback.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ThreeOfAKindHand extends AbstractHand {
    private PTCCard.PTCCardValueType tripleValue;
    private List kickers;

    public ThreeOfAKindHand() {
        super(3, 1, 7, HandRank.THREE_OF_A_KIND);
    }

    public boolean matches(List cards) {
        LinkedList tmp = new LinkedList(cards);
        kickers = new ArrayList(cards);
        Collections.sort(tmp, aceHighOrder);
        Collections.sort(kickers, aceHighOrder);

        // Example: 4,6,6,6,Q fails at i=2 and matches at i=3 with triple 6, leaving kickers 4 and
        // Q.
        for(int i = 2; i < tmp.size(); i++) {
            if (((PTCCard)tmp.get(i - 1)).getPtcCardValueType() ==
                    ((PTCCard)tmp.get(i)).getPtcCardValueType() &&
                    ((PTCCard)tmp.get(i - 2)).getPtcCardValueType() ==
                    ((PTCCard)tmp.get(i)).getPtcCardValueType()) {
                // Cards are removed by object, not by index, so the order of removal does not
                // matter, and the remaining kickers stay in ascending order.
                kickers.remove(tmp.get(i - 2));
                kickers.remove(tmp.get(i - 1));
                kickers.remove(tmp.get(i));

                tripleValue = ((PTCCard)tmp.get(i)).getPtcCardValueType();

                return true;
            }
        }

        return false;
    }

    public int getPrimaryValue(int i) {
        return tripleValue.getValue();
    }

    public int getPrimaryCount() {
        return 1;
    }

    /**
     * Reads from the end of the ascending kicker list, so the example yields Q, then 4.
     */
    public int getSecondaryValue(int i) {
        return ((PTCCard)kickers.get(kickers.size() - 1 - i)).getPtcCardValueType().getValue();
    }

    public int getSecondaryCount() {
        return kickers.size();
    }

    public Hand fromCards(List cards)
    {
        Hand result = new ThreeOfAKindHand();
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
