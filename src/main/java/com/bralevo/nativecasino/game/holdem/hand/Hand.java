/*
 * Contract for a ranked five-card hand: matches tests a card list, fromCards builds a fresh
 * matched instance, and the rank plus the indexed primary and secondary values drive comparison,
 * alongside payout figures and qualifying and bonus flags.
 */
package com.bralevo.nativecasino.game.holdem.hand;

import com.bralevo.nativecasino.game.hand.feedback.HandRank;

import java.util.List;

public interface Hand extends Comparable {
    int getRank();
    int getPrimaryValue(int i);
    int getPrimaryCount();
    int getSecondaryValue(int i);
    int getSecondaryCount();
    int getMultiplier();
    boolean matches(List cards);
    Hand fromCards(List cards);
    int getPayout();
    HandRank getHandRank();

    boolean isQualifying();
    boolean isBonusEligible();
}
