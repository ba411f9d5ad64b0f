/*
 * Finds three cards of one value among at least three, by sorting a copy by value and checking
 * each window of three neighbours. Positions receive the original indices of the lowest such
 * triplet, in sorted order.
 */
package com.bralevo.nativecasino.game.poker.hand.rules;

import com.bralevo.nativecasino.game.poker.hand.HandEvaluator;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ThreeOfAKindEvaluator extends HandEvaluator {

    public ThreeOfAKindEvaluator() {
        super(HandRank.THREE_OF_A_KIND);
    }

    @Override
    public boolean matches(List cards) {
        positions.clear();
        if (cards.size() >= 3) {
            List sortedList = new LinkedList(cards);

            Collections.sort(sortedList, valueOrder);

            // Four of one value also match here, at the first three of the four.
            for (int i = 2; i < sortedList.size(); ++i) {
                if (((PTCCard) sortedList.get(i - 1)).getPtcCardValueType() ==
                    ((PTCCard) sortedList.get(i)).getPtcCardValueType() &&
                    ((PTCCard) sortedList.get(i - 2)).getPtcCardValueType() ==
                    ((PTCCard) sortedList.get(i)).getPtcCardValueType()) {
                    // indexOf looks each card up in the caller's unsorted list.
                    positions.add(cards.indexOf(sortedList.get(i - 2)));
                    positions.add(cards.indexOf(sortedList.get(i - 1)));
                    positions.add(cards.indexOf(sortedList.get(i)));

                    return true;
                }
            }

            return false;
        }

        return false;
    }

}
