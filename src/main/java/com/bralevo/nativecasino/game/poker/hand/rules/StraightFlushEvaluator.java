/*
 * Combines the flush and straight checks on at least five cards. Every card must share the suit of
 * the lowest plain-valued card, and the values must climb by one. The run is tried first with
 * plain values and then with an ace counted as -1. Positions hold 0 to 4 on success and are
 * emptied on failure.
 */
package com.bralevo.nativecasino.game.poker.hand.rules;

import com.bralevo.nativecasino.game.poker.hand.HandEvaluator;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class StraightFlushEvaluator extends HandEvaluator {

    public StraightFlushEvaluator() {
        super(HandRank.STRAIGHT_FLUSH);
    }

    @Override
    public boolean matches(List cards) {
        positions.clear();
        if (cards.size() >= 5) {
            positions.addAll(Arrays.asList(new Integer[] {0,1,2,3,4}));
            List sortedList = new LinkedList(cards);
            boolean flag;

            Collections.sort(sortedList, valueOrder);
            // The suit is taken once here and reused by the second pass after re-sorting.
            PTCCard.PTCCardSuitType suit = ((PTCCard) sortedList.get(0)).getPtcCardSuitType();
            int prev = cardValue((PTCCard) sortedList.get(0), false);
            flag = true;

            for (int i = 0; i < sortedList.size(); ++i) {
                // A suit mismatch ends the first pass, and the second pass then meets the same
                // card and returns false.
                if (((PTCCard) sortedList.get(i)).getPtcCardSuitType() != suit) {
                    positions.clear();
                    flag = false;
                    break;
                }

                if (cardValue((PTCCard) sortedList.get(i), false) - i != prev) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                return flag;
            }

            // Reached after either failure in the first pass. The ace-high sort moves any ace to
            // the front at -1.
            Collections.sort(sortedList, aceHighOrder);
            prev = cardValue((PTCCard) sortedList.get(0), true);
            for (int i = 0; i < sortedList.size(); ++i) {
                if (((PTCCard) sortedList.get(i)).getPtcCardSuitType() != suit) {
                    positions.clear();
                    return false;
                }
                // With the ace at -1, card i must equal -1 plus i.
                if (cardValue((PTCCard) sortedList.get(i), true) - i != prev) {
                    positions.clear();
                    return false;
                }

            }
            return true;        }

        return false;
    }
}
