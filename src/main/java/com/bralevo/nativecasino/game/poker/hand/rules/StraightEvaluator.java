/*
 * Accepts at least five cards whose values form an unbroken run, and tries this twice. The first
 * try uses plain values, and the second counts an ace as -1 through the ace-high order. Positions
 * hold 0 to 4 on success.
 */
package com.bralevo.nativecasino.game.poker.hand.rules;

import com.bralevo.nativecasino.game.poker.hand.HandEvaluator;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class StraightEvaluator extends HandEvaluator {

    public StraightEvaluator() {
        super(HandRank.STRAIGHT);
    }

    @Override
    public boolean matches(List cards) {
        positions.clear();

        if (cards.size() >= 5) {
            positions.addAll(Arrays.asList(new Integer[] {0,1,2,3,4}));
            List sortedList = new LinkedList(cards);
            boolean flag;

            Collections.sort(sortedList, valueOrder);
            // Each card's value minus its index must equal the lowest value. For values 3,4,5,6,7
            // every card gives 3.
            int prev = cardValue((PTCCard) sortedList.get(0), false);
            flag = true;
            for (int i = 0; i < sortedList.size(); ++i) {
                if (cardValue((PTCCard) sortedList.get(i), false) - i != prev) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                return flag;
            }
            
            // Reached only when the plain run fails. Re-sorting puts any ace first at -1, so the
            // run must then climb from -1.
            Collections.sort(sortedList, aceHighOrder);
            prev = cardValue((PTCCard) sortedList.get(0), true);
            for (int i = 0; i < sortedList.size(); ++i) {
                if (cardValue((PTCCard) sortedList.get(i), true) - i != prev) {
                    positions.clear();
                    return false;
                }
            }
            return true;        }

        return false;
    }

}
