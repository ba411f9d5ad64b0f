/*
 * Finds two pairs of different values among at least four cards by scanning a value-sorted copy
 * for equal neighbours. It remembers the first pair's value and stores its indices. The next
 * neighbouring pair of another value adds its indices and ends the search.
 */
package com.bralevo.nativecasino.game.poker.hand.rules;

import com.bralevo.nativecasino.game.poker.hand.HandEvaluator;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TwoPairEvaluator extends HandEvaluator {

    public TwoPairEvaluator() {
        super(HandRank.TWO_PAIR);
    }

    @Override
    public boolean matches(List cards) {
        positions.clear();
        if (cards.size() >= 4) {

            List sortedList = new LinkedList(cards);
            Collections.sort(sortedList, valueOrder);
            boolean hasFirstPair = false;
            PTCCard.PTCCardValueType firstPairType = null;

            // For [3,3,8,8,K] the threes match at i = 1 and the eights at i = 3.
            for (int i = 1; i < sortedList.size(); ++i) {
                if (((PTCCard) sortedList.get(i - 1)).getPtcCardValueType() ==
                    ((PTCCard) sortedList.get(i)).getPtcCardValueType()) {
                    if (!hasFirstPair) {
                        firstPairType = ((PTCCard) sortedList.get(i)).getPtcCardValueType();
                        hasFirstPair = true;
                        positions.add(cards.indexOf(sortedList.get(i - 1)));
                        positions.add(cards.indexOf(sortedList.get(i)));
                    }
                    else {
                        // Neighbours equal to the first pair's value are skipped, so three or four
                        // cards of one value never count as two pairs by themselves.
                        if (firstPairType != ((PTCCard) sortedList.get(i)).getPtcCardValueType()) {
                            positions.add(cards.indexOf(sortedList.get(i - 1)));
                            positions.add(cards.indexOf(sortedList.get(i)));
                            
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

}
