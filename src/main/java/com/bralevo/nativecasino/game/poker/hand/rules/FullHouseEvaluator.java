/*
 * Detects a full house in at least five cards with two passes over a value-sorted copy. The first
 * pass finds three cards of one value, and the second finds a neighbouring pair of another value.
 * Positions are set to 0 to 4 up front and cleared when either pass fails.
 */
package com.bralevo.nativecasino.game.poker.hand.rules;

import com.bralevo.nativecasino.game.poker.hand.HandEvaluator;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FullHouseEvaluator extends HandEvaluator {

    public FullHouseEvaluator() {
        super(HandRank.FULL_HOUSE);
    }

    @Override
    public boolean matches(List cards) {
        positions.clear();
        if (cards.size() >= 5) {
            positions.addAll(Arrays.asList(new Integer[] {0,1,2,3,4}));
            List sortedList = new LinkedList(cards);
            boolean hasThreeOfAKind = false;
            PTCCard.PTCCardValueType triplet = null;
            Collections.sort(sortedList, valueOrder);

            // Keeps the lowest triplet found. For [2,2,9,9,9] the window ending at i = 4 gives 9.
            for (int i = 2; i < sortedList.size(); ++i) {
                if (((PTCCard) sortedList.get(i - 1)).getPtcCardValueType() ==
                          ((PTCCard) sortedList.get(i)).getPtcCardValueType() &&
                      ((PTCCard) sortedList.get(i - 2)).getPtcCardValueType() ==
                              ((PTCCard) sortedList.get(i)).getPtcCardValueType()) {
                        hasThreeOfAKind = true;
                        triplet = ((PTCCard) sortedList.get(i)).getPtcCardValueType();
                        break;
                }
            }
            
            if (!hasThreeOfAKind) {
                positions.clear();
                return false;
            }
            
            // A pair of the triplet's own value is skipped, so [2,9,9,9,9] fails, while
            // [2,2,9,9,9] matches on the twos at i = 1.
            for (int i = 1; i < sortedList.size(); ++i) {
                if (((PTCCard) sortedList.get(i - 1)).getPtcCardValueType() ==
                    ((PTCCard) sortedList.get(i)).getPtcCardValueType() &&
                     ((PTCCard) sortedList.get(i)).getPtcCardValueType() != triplet) {
                    return true;
                }
            }
            positions.clear();
            return false;
        }
        return false;
    }

}
