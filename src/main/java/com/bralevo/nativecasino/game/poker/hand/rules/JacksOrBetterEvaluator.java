/*
 * Finds a pair whose value is at least the jack's among two or more cards, by sorting a copy and
 * comparing neighbours. Positions receive the original indices of that pair.
 */
package com.bralevo.nativecasino.game.poker.hand.rules;

import com.bralevo.nativecasino.game.poker.hand.HandEvaluator;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class JacksOrBetterEvaluator extends HandEvaluator {

    public JacksOrBetterEvaluator() {
        super(HandRank.JACKS_OR_BETTER);
    }

    @Override
    public boolean matches(List cards) {
        positions.clear();
        if (cards.size() >= 2) {
            List sortedList = new LinkedList(cards);
            Collections.sort(sortedList, valueOrder);
            // Scans upward, so the lowest qualifying pair wins and any pair below the jack's value
            // is passed over.
            for (int i = 1; i < sortedList.size(); ++i) {
                if (((PTCCard) sortedList.get(i - 1)).getPtcCardValueType() ==
                    ((PTCCard) sortedList.get(i)).getPtcCardValueType()  &&
                    ((PTCCard) sortedList.get(i)).getPtcCardValueType().getValue() >= PTCCard.PTCCardValueType.PTCCardValueTypeJack.getValue()) {

                    // Positions are filled only on a match, so a false result leaves them empty.
                    // indexOf looks each card up in the unsorted list.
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
