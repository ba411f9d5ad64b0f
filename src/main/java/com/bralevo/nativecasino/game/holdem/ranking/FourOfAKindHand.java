/*
 * Finds four cards of equal value among five and records the quad value and the one remaining
 * kicker. The quad value is the primary tie-break and the kicker the secondary one; both are set
 * only by a successful matches.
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

public class FourOfAKindHand extends AbstractHand {
    private PTCCardValueType quadValue;
    private PTCCardValueType kickerValue;

    public FourOfAKindHand() {
        super(7, 10, 40, HandRank.FOUR_OF_A_KIND);
    }

    /**
     * After the ascending sort the four equal cards sit together, so only the windows ending at
     * indices 3 and 4 need checking. Example: 5,9,9,9,9 fails at i=3 and matches at i=4 with quad
     * 9.
     */
    public boolean matches(List cards) {
        LinkedList tmp = new LinkedList(cards);
        Collections.sort(tmp, aceHighOrder);

        for(int i = 3; i < tmp.size(); i++) {
            if (((PTCCard)tmp.get(i - 1)).getPtcCardValueType() ==
                    ((PTCCard)tmp.get(i)).getPtcCardValueType() &&
                    ((PTCCard)tmp.get(i - 2)).getPtcCardValueType() ==
                    ((PTCCard)tmp.get(i)).getPtcCardValueType() &&
                    ((PTCCard)tmp.get(i - 3)).getPtcCardValueType() ==
                            ((PTCCard)tmp.get(i)).getPtcCardValueType()) {

                quadValue = ((PTCCard)tmp.get(i)).getPtcCardValueType();
                // Cards are removed from the highest index down, so the lower indices still point
                // at the same cards; the one card left is the kicker, 5 in the example.
                tmp.remove(tmp.get(i));
                tmp.remove(tmp.get(i - 1));
                tmp.remove(tmp.get(i - 2));
                tmp.remove(tmp.get(i - 3));
                kickerValue = ((PTCCard)tmp.get(0)).getPtcCardValueType();

                return true;
            }
        }

        return false;
    }

    public Hand fromCards(List cards)
    {
        Hand result = new FourOfAKindHand();
        result.matches(cards);
        return result;
    }

    /**
     * The index is ignored because there is only one primary value.
     */
    public int getPrimaryValue(int i) {
        return quadValue.getValue();
    }

    public int getPrimaryCount() {
        return 1;
    }

    /**
     * The index is ignored; the kicker is the only secondary value.
     */
    public int getSecondaryValue(int i) {
        return kickerValue.getValue();
    }

    public int getSecondaryCount() {
        return 1;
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
