/*
 * Accepts at least five cards of one suit whose sorted values climb by one, starting exactly at
 * the ten's value. Positions hold 0 to 4 on success and are empty otherwise.
 */
package com.bralevo.nativecasino.game.poker.hand.rules;

import com.bralevo.nativecasino.game.poker.hand.HandEvaluator;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RoyalFlushEvaluator extends HandEvaluator {

    public RoyalFlushEvaluator() {
        super(HandRank.ROYAL_FLUSH);
    }

    @Override
    public boolean matches(List cards) {
        positions.clear();
        if (cards.size() >= 5) {
            positions.addAll(Arrays.asList(new Integer[] {0,1,2,3,4}));
            List sortedList = new LinkedList(cards);

            Collections.sort(sortedList, valueOrder);
            PTCCard.PTCCardSuitType suit = ((PTCCard) sortedList.get(0)).getPtcCardSuitType();
            // prev stays fixed at the ten's value, and each card's value minus its index must give
            // it back.
            int prev = PTCCard.PTCCardValueType.PTCCardValueType10.getValue();

            for (int i = 0; i < sortedList.size(); ++i) {
                if (((PTCCard) sortedList.get(i)).getPtcCardSuitType() != suit) {
                    positions.clear();
                    return false;
                }

                // Card i must equal the ten's value plus i, so a gap, a duplicate or a different
                // starting value fails the hand.
                if (cardValue((PTCCard) sortedList.get(i), false) - i != prev) {
                    positions.clear();
                    return false;
                }
            }
            return true;        }

        return false;
    }
}
