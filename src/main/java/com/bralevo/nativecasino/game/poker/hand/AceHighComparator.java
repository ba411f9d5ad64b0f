/*
 * Sorts cards for the ace-high order, using the values the owning HandEvaluator returns with the
 * ace flag set. An ace maps to -1 there, so it sorts ahead of any card with a higher value.
 */
package com.bralevo.nativecasino.game.poker.hand;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Comparator;

class AceHighComparator implements Comparator {
    final HandEvaluator owner;

    AceHighComparator(HandEvaluator handEvaluator) {
        owner = handEvaluator;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareValues((PTCCard) o1, (PTCCard) o2);
    }
    
    public int compareValues(PTCCard orig, PTCCard dest) {
        // Starts at 1 and drops to -1 or 0, so the result is always -1, 0 or 1.
        int cord = 1;
        int ov = owner.cardValue(orig, true);
        int dv = owner.cardValue(dest, true);
        if (ov < dv) {
            cord = -1;
        } else if (ov == dv) {
            cord = 0;
        }
        return cord;
    }
}
