/*
 * Sorts cards by the plain values the owning HandEvaluator returns, with no special case for aces.
 * The evaluators sort with it so that equal values sit next to each other and runs can be read in
 * order.
 */
package com.bralevo.nativecasino.game.poker.hand;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Comparator;

class ValueComparator implements Comparator {
    final HandEvaluator owner;

    ValueComparator(HandEvaluator handEvaluator) {
        owner = handEvaluator;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareValues((PTCCard) o1, (PTCCard) o2);
    }
    
    public int compareValues(PTCCard orig, PTCCard dest) {
        // Starts at 0 and becomes -1 or 1 only when the values differ.
        int cord = 0;
        int ov = owner.cardValue(orig, false);
        int dv = owner.cardValue(dest, false);
        if (ov < dv) {
            cord = -1;
        } else if (ov != dv) {
            cord = 1;
        }
        return cord;
    }
}
