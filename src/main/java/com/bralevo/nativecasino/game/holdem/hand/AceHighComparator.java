/*
 * Orders cards ascending by their ace-high value, taken from the owning hand's getCardValue with
 * aceLow false, so a list sorted with it has its lowest card at index 0 and its highest last.
 */
package com.bralevo.nativecasino.game.holdem.hand;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Comparator;

/**
 * The comparator which compares cards in ace-high  order
 */
class AceHighComparator implements Comparator {
    final AbstractHand hand;

    AceHighComparator(AbstractHand hand) {
        this.hand = hand;
    }

    public int compare(Object o, Object o1) {
        return compareCards((PTCCard)o, (PTCCard)o1);
    }

    /**
     * Returns -1, 0 or 1; cards of equal value but different suit compare as 0.
     */
    public int compareCards(PTCCard card1, PTCCard card2) {
        int value1 = hand.getCardValue(card1, false);
        int value2 = hand.getCardValue(card2, false);
        if ( value1 < value2)
            return -1;

        if (value1 == value2)
            return 0;

        return 1;
    }
}
