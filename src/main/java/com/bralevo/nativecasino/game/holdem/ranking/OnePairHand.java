/*
 * Recognizes a pair and keeps the other three cards as kickers. matches sorts two copies in
 * ace-high order, takes the first adjacent equal pair from the low end and removes those two cards
 * from the kicker list. The pair value is the primary tie-break and the kickers, highest first,
 * are the secondary ones. The qualifying and bonus flags compare the pair value with fixed card
 * values.
 */
package com.bralevo.nativecasino.game.holdem.ranking;

import com.bralevo.nativecasino.game.holdem.hand.AbstractHand;
import com.bralevo.nativecasino.game.holdem.hand.Hand;
import com.bralevo.nativecasino.game.hand.feedback.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard.PTCCardValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class OnePairHand extends AbstractHand {
    private PTCCard.PTCCardValueType pairValue;
    private List kickers;

    public OnePairHand() {
        super(1, 1, 7, HandRank.ONE_PAIR);
    }

    public boolean matches(List cards) {
        LinkedList tmp = new LinkedList(cards);
        kickers = new ArrayList(cards);
        Collections.sort(tmp, aceHighOrder);
        Collections.sort(kickers, aceHighOrder);

        // Example: 2,7,7,J,K matches at i=2 with pair 7 and leaves kickers 2,J,K. With two pairs
        // this would find the lower pair, but the evaluator tries two-pair before this type.
        for(int i = 1; i < tmp.size(); i++) {
            if (((PTCCard)tmp.get(i - 1)).getPtcCardValueType() ==
                    ((PTCCard)tmp.get(i)).getPtcCardValueType()) {
                kickers.remove(tmp.get(i - 1));
                kickers.remove(tmp.get(i));
                Collections.sort(kickers, aceHighOrder);

                pairValue = ((PTCCard)tmp.get(i)).getPtcCardValueType();

                return true;
            }
        }

        return false;
    }

    public int getPrimaryValue(int i) {
        return pairValue.getValue();
    }

    public int getPrimaryCount() {
        return 1;
    }

    /**
     * Reads from the end of the ascending kicker list, so the example yields K, then J, then 2.
     */
    public int getSecondaryValue(int i) {
        return ((PTCCard)kickers.get(kickers.size() - 1 - i)).getPtcCardValueType().getValue();
    }

    public int getSecondaryCount() {
        return kickers.size();
    }

    public Hand fromCards(List cards)
    {
        Hand result = new OnePairHand();
        result.matches(cards);
        return result;
    } 
    
    /**
     * Both flags read pairValue, so they are only meaningful after a successful matches.
     */
    @Override
    public boolean isQualifying() {
    	return pairValue.getValue() >= PTCCardValueType.PTCCardValueTypeAce.getValue();
    }

    @Override
    public boolean isBonusEligible() {
    	return pairValue.getValue() >= PTCCardValueType.PTCCardValueType4.getValue();
    }

}
