/*
 * Scores a blackjack hand from a list of PTCCard objects. computeTotals sets the total, a soft
 * alternative and the blackjack flag. notSplit and locked are set through the constructor,
 * markSplit, lock and reset. They affect only later computeTotals or getDisplayText calls, since
 * nothing is recomputed when they change.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.List;

public class HandScore {
    /**
     * Lower reading of a hand with an ace, total minus 10, or 0 when there is no such reading.
     */
    private int softTotal;
    private boolean locked = false;
    private int total;
    private boolean notSplit = true;
    private boolean blackjack = false;

    public HandScore(List cards, boolean noSplit) {
        notSplit = noSplit;
        computeTotals(cards);
    }

    public HandScore() {
        total = 0;
        notSplit = true;
        blackjack = false;
    }

    public boolean isBlackjack() {
        return blackjack;
    }

    public int getTotal() {
        return total;
    }

    public void markSplit() {
        notSplit = false;
    }

    public void lock() {
        locked = true;
    }

    /** True once the hand is locked: played to its end. */
    public boolean isComplete() {
        return locked;
    }

    public int getSoftTotal() {
        return softTotal;
    }

    public void computeTotals(List cards) {
        total = 0;
        boolean isAce = false;
        for (Object o : cards) {
            PTCCard card = (PTCCard) o;
            if (card.getPtcCardValueType() == PTCCard.PTCCardValueType.PTCCardValueTypeAce) {
                // Only the first ace takes the ace score; each later ace adds 1.
                if (isAce) {
                    ++total;
                } else {
                    total += PTCCard.PTCCardValueType.PTCCardValueTypeAce.getScore();
                }
                isAce = true;
            } else {
                total += card.getPtcCardValueType().getScore();
            }
        }
        // possible scores
        if (isAce && total > 21) {
            total -= 10;
            softTotal = 0;
        } else {
            // A locked hand gets no soft reading; otherwise a total of 17 with an ace gives
            // softTotal 7.
            if (isAce && !locked) {
                softTotal = total - 10;
            } else {
                softTotal = 0;
            }
        }
        updateBlackjack(cards);
    }

    public String getDisplayText() {
        // display blackJack only in case this is first hand
        // i.e. there are 2 visible cards
        if (blackjack && notSplit) {
            return "BJ";
        }
        // display Busted if cards are over 21
        if (total > 21) {
            return I18nManager.getInstance().translate("Bust");
        }

        // Shows both readings, e.g. "7/17", except at 21, which shows just "21".
        if (softTotal != 0 && total != 21) {
            return String.format("%1$d/%2$d", softTotal, total);
        } else {
            return String.format("%d", total);
        }
    }

    /**
     * Leaves total and blackjack as they are.
     */
    public void reset() {
        softTotal = 0;
        notSplit = true;
        locked = false;
    }

    private void updateBlackjack(List cards) {
        // Needs exactly two cards and notSplit at the time of computing, so a split hand's 21 is
        // not a blackjack.
        blackjack = (total == 21) && cards.size() == 2 && notSplit;
    }
    public boolean isBust()
    {
        return total > 21;
    }
    public boolean isTwentyOne(){
        return total == 21;
    }
}
