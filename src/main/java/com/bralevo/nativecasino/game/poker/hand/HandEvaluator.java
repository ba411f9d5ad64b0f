/*
 * Base rule for one poker hand. Each subclass overrides matches to test a list of cards and, on
 * success, fills positions with the indices of the cards that form the hand. Both comparators keep
 * a reference back to this evaluator, so they can sort through cardValue.
 */
package com.bralevo.nativecasino.game.poker.hand;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HandEvaluator {
    /**
     * A single reused list that every subclass matches call clears first, so the list getPositions
     * returns holds only until the next matches call.
     */
    protected List positions = new ArrayList(5);
    protected Comparator valueOrder = new ValueComparator(this);
    protected Comparator aceHighOrder = new AceHighComparator(this);
    private HandRank rank;

    public HandEvaluator(HandRank rank) {
        this.rank = rank;
    }

    /**
     * The base rule accepts any list and leaves positions as they are.
     */
    public boolean matches(List cards) {
        return true;
    }

    public HandRank getRank() {
        return rank;
    }

    public List getPositions() {
        return positions;
    }

    // Returns the card's value, or -1 for an ace when acesHigh is set.
    protected int cardValue(PTCCard card, boolean acesHigh) {
        return (acesHigh && card.getPtcCardValueType() == PTCCard.PTCCardValueType.PTCCardValueTypeAce) ? -1 : card.getPtcCardValueType().getValue();
    }
}
