/*
 * Finds four cards of one value among at least four. It sorts a copy by value so that equal values
 * sit together, then slides a window of four across it. Positions receive the original indices of
 * the first such four found.
 */
package com.bralevo.nativecasino.game.poker.hand.rules;

import com.bralevo.nativecasino.game.poker.hand.HandEvaluator;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FourOfAKindEvaluator extends HandEvaluator {

    public FourOfAKindEvaluator() {
        super(HandRank.FOUR_OF_A_KIND);
    }

    @Override
    public boolean matches(List cards) {
        positions.clear();
        if (cards.size() >= 4) {

            List sortedList = new LinkedList(cards);
            Collections.sort(sortedList, valueOrder);

            // The window ends at i, so for a sorted [3,K,K,K,K] it matches at i = 4.
            for (int i = 3; i < sortedList.size(); ++i) {
                if (((PTCCard) sortedList.get(i - 1)).getPtcCardValueType() ==
                    ((PTCCard) sortedList.get(i)).getPtcCardValueType() &&
                    ((PTCCard) sortedList.get(i - 2)).getPtcCardValueType() ==
                    ((PTCCard) sortedList.get(i)).getPtcCardValueType() &&
                    ((PTCCard) sortedList.get(i - 3)).getPtcCardValueType() ==
                    ((PTCCard) sortedList.get(i)).getPtcCardValueType()) {
                    // indexOf maps each sorted card back to the first equal element in the
                    // caller's list. Indices are added from the highest sorted slot down.
                    positions.add(cards.indexOf(sortedList.get(i)));
                    positions.add(cards.indexOf(sortedList.get(i-1)));
                    positions.add(cards.indexOf(sortedList.get(i-2)));
                    positions.add(cards.indexOf(sortedList.get(i-3)));
                    return true;
                }
            }
            
            return false;
        }

        return false;
    }

}
