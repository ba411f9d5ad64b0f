/*
 * Checks HandScore against lists of PTCCard value codes. An ace counts eleven while that keeps the
 * hand at 21 or under, and the soft total counts it as one. Blackjack is true only for two cards
 * when the constructor's flag is true. Three cards making 21 are twenty-one but not blackjack, and
 * any total over 21 is bust.
 */
package com.bralevo.nativecasino.game.blackjack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The hand totals the table shows and pays on (the same rules the server stand-in settles by). */
public class HandScoreTest {

    /** Cards of the given value codes (0 = two ... 8 = ten, 12 = ace). */
    private static List<PTCCard> cards(int... values) {
        List<PTCCard> cards = new ArrayList<>();
        for (int value : values) {
            // Every card gets suit 2, since only the value code matters to the totals.
            cards.add(new PTCCard(2, value));
        }
        return cards;
    }

    @Test
    public void anAceCountsHighWhileItCanAndShowsTheSoftTotal() {
        // Ace plus six (code 4) is 11 + 6 = 17, and the soft total, counting the ace as one, is 7.
        HandScore soft = new HandScore(cards(12, 4), true);
        assertEquals(17, soft.getTotal());
        assertEquals(7, soft.getSoftTotal());
        // a second ace counts one
        assertEquals(21, new HandScore(cards(12, 12, 7), true).getTotal());
        // Ace, six and ten would be 27 with the ace high, so the ace counts one: 17, and the soft
        // total is 0 because no ace is counted high.
        HandScore hard = new HandScore(cards(12, 4, 8), true);
        assertEquals(17, hard.getTotal());
        assertEquals(0, hard.getSoftTotal());
    }

    @Test
    public void blackjackOnlyOnTwoCardsOfAnUnsplitHand() {
        assertTrue(new HandScore(cards(12, 11), true).isBlackjack());
        // The same ace and king give no blackjack when the flag is false.
        assertFalse(new HandScore(cards(12, 11), false).isBlackjack());
        // Seven, four and ten (codes 5, 2, 8) are 21 on three cards, which is twenty-one but not
        // blackjack.
        assertFalse(new HandScore(cards(5, 2, 8), true).isBlackjack());
        assertTrue(new HandScore(cards(5, 2, 8), true).isTwentyOne());
    }

    @Test
    public void overTwentyOneIsBust() {
        // Ten, six and ten make 26 with no ace to lower it, so the hand is bust.
        HandScore bust = new HandScore(cards(8, 4, 8), true);
        assertEquals(26, bust.getTotal());
        assertTrue(bust.isBust());
    }
}
