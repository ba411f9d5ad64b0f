/*
 * Orders cards ascending like the ace-high comparator, except that getCardValue is called with
 * aceLow true, so an ace is compared as -1.
 */
package com.bralevo.nativecasino.game.holdem.hand;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Comparator;

/**
 * The comparator which compares cards in ace-low  order.
 */
class AceLowComparator implements Comparator {
    final AbstractHand hand;

    AceLowComparator(AbstractHand hand) {
        this.hand = hand;
    }

    public int compare(Object o, Object o1) {
        return compareCards((PTCCard)o, (PTCCard)o1);
    }

    /**
     * Returns -1, 0 or 1 from the two ace-low values; equal values give 0 whatever the suits.
     */
    public int compareCards(PTCCard card1, PTCCard card2) {
        int value1 = hand.getCardValue(card1, true);
        int value2 = hand.getCardValue(card2, true);

        if ( value1 < value2)
            return -1;
        if (value1 == value2)
            return 0;

        return 1;
    }
}
