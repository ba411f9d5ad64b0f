/*
 * Base for every ranked hand: it stores the rank, multiplier, payout and HandRank that each
 * subclass passes to the constructor, orders two hands, and gives subclasses two card comparators
 * plus the card-value helper they call. compareTo casts its argument to Hand and defers to
 * compareHands, which looks at rank first and then at the tie-break values each subclass fills in
 * during matches. Those values therefore mean something only after matches has returned true on
 * the same instance.
 */
package com.bralevo.nativecasino.game.holdem.hand;

import com.bralevo.nativecasino.game.hand.feedback.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.Comparator;

public abstract class AbstractHand implements Hand {
    private int rank;
    private int multiplier;
    private int payout;
    private HandRank handRank;

    // Comparators to be used inside child classes to sort the cards
    protected Comparator aceHighOrder = new AceHighComparator(this);
    protected Comparator aceLowOrder = new AceLowComparator(this);

    @Override
    public int compareTo(Object o)
    {
        return compareHands((Hand) o);
    }

    public AbstractHand(int rank, int multiplier, int payout, HandRank handRank)
    {
        this.rank = rank;
        this.multiplier = multiplier;
        this.payout = payout;
        this.handRank = handRank;
    }

    public int getRank()
    {
        return rank;
    }

    public int getMultiplier()
    {
        return multiplier;
    }

    public int getPayout()
    {
        return payout;
    }

    public HandRank getHandRank()
    {
        return handRank;
    }

    /**
     * Returns 1, -1 or 0. A higher rank wins outright; on equal rank the primary values are
     * compared index by index, then the secondary values, and the first difference decides. The
     * counts come from this hand, so both hands are expected to be of the same type. Example: two
     * one-pair hands holding kings tie on the primary value, and their kickers are then compared
     * from the highest down.
     */
    public int compareHands(Hand o)
    {
        if (this.rank > o.getRank())
            return 1;

        if (this.rank < o.getRank())
            return -1;

        for (int i = 0; i < this.getPrimaryCount(); i++) {
            int thisValue = this.getPrimaryValue(i);
            int oValue = o.getPrimaryValue(i);
            if (thisValue > oValue)
                return 1;

            if (thisValue < oValue)
                return -1;
        }

        for (int i = 0; i < this.getSecondaryCount(); i++) {
            int thisValue = this.getSecondaryValue(i);
            int oValue = o.getSecondaryValue(i);
            if (thisValue > oValue)
                return 1;

            if (thisValue < oValue)
                return -1;
        }

        return 0;
    }

    /**
     * With aceLow set, an ace counts as -1 instead of its own value; every other card, and an ace
     * when aceLow is false, uses its value type's getValue.
     */
    protected int getCardValue(PTCCard header, boolean aceLow) {
        if (aceLow)
            if (header.getPtcCardValueType() == PTCCard.PTCCardValueType.PTCCardValueTypeAce)
                return -1;

        return header.getPtcCardValueType().getValue();
    }
}
