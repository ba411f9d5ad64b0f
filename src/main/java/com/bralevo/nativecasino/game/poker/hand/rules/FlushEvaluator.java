/*
 * Tests whether every card in a list of at least five shares one suit. On success positions holds
 * indices 0 to 4, and on failure it is empty.
 */
package com.bralevo.nativecasino.game.poker.hand.rules;

import com.bralevo.nativecasino.game.poker.hand.HandEvaluator;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FlushEvaluator extends HandEvaluator {

    public FlushEvaluator() {
        super(HandRank.FLUSH);
    }

    @Override
    public boolean matches(List cards) {
        positions.clear();
        if (cards.size() >= 5) {
            // Filled before the check and cleared on any mismatch. With more than five cards it
            // still lists only 0 to 4.
            positions.addAll(Arrays.asList(new Integer[] {0,1,2,3,4}));
            List sortedList = new LinkedList(cards);

            Collections.sort(sortedList, valueOrder);
            // The reference suit comes from the lowest-valued card, and every other card must
            // match it.
            PTCCard.PTCCardSuitType suit = ((PTCCard) sortedList.get(0)).getPtcCardSuitType();

            Iterator iter = sortedList.iterator();
            while(iter.hasNext()) {
                if (((PTCCard) iter.next()).getPtcCardSuitType() != suit) {
                    positions.clear();
                    return false;
                }
            }
            return true;
        }
        
        return false;
    }
}
