/*
 * Settles a finished round from a HandManager snapshot. The constructor scores the dealer's
 * visible cards, the Fifth hand and, with a split, the FifthSplit hand. It then fixes each hand's
 * HandResult and payout against the dealer, and adds an insurance payout when the dealer has
 * blackjack. Every value is computed once, and the getters and predicates only read them.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.bralevo.nativecasino.game.blackjack.cards.HandManager;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

public class HandOutcome {
    /**
     * Dealer score from the visible cards, built with noSplit true so that it can count as a
     * blackjack.
     */
    HandScore dealerHand;
    /**
     * Null unless the constructor ran with withSplit true.
     */
    HandScore splitHand;
    HandScore playerHand;

    /* payout is play bet and winnings if bet is won. not set if bet is lost */
    private long mainPayout;
    private long splitPayout;
    private long insurancePayout;

    /**
     * Starts at 0 and gets betAmount plus the Fifth stake, plus the FifthSplit stake on a split.
     */
    private long totalBet;

    private HandResult mainResult;
    private HandResult splitResult;
    private boolean splitAces = false;

    public HandOutcome(HandManager table, long betAmount, boolean withSplit) {
        dealerHand = new HandScore(table.getDealerHand().getVisibleCards(), true);
        // reset runs after the totals are computed, so the blackjack flag keeps the noSplit value
        // given above; reset only clears softTotal and locked and sets notSplit true.
        dealerHand.reset();

        // Paid whenever the dealer's visible cards are a blackjack, as 3 times betAmount, e.g. a
        // bet of 10 gives 30.
        insurancePayout = dealerHand.isBlackjack() ? 3 * betAmount : 0;

        // With a split, noSplit is false, so this hand can never count as a blackjack.
        playerHand = new HandScore(table.getHand(HandIndexType.Fifth).getVisibleCards(), !withSplit);
        playerHand.reset();

        long dormant = table.getHand(HandIndexType.Fifth).getStake();

        totalBet += (betAmount + dormant);

        // A bust loses before the dealer is looked at, even if the dealer also busts.
        if (playerHand.getTotal() > 21) {
            mainPayout = 0;
            mainResult = HandResult.PLAYER_BUST;
        } else {
            if (playerHand.isBlackjack() && dealerHand.isBlackjack()) {
                mainPayout = dormant;   // -- draw, pays bet
                mainResult = HandResult.DEAD_HEAT;
            } else if (playerHand.getTotal() == dealerHand.getTotal() && !dealerHand.isBlackjack() && !playerHand.isBlackjack()) {
                mainPayout = dormant;
                mainResult = HandResult.DEAD_HEAT;
            } else if (playerHand.isBlackjack()) {
                // Integer arithmetic, e.g. stake 10 gives 25, and stake 5 gives 12 after
                // truncation.
                mainPayout = 5 * dormant / 2;
                mainResult = HandResult.PLAYER_WIN_BLACKJACK;
            } else if (playerHand.getTotal() > dealerHand.getTotal()) {
                mainPayout = 2 * dormant;
                mainResult = HandResult.PLAYER_WIN;
            } else {
                // Reached only when the player's total does not beat the dealer's, e.g. player 18
                // against dealer 24 ends here as DEALER_BUST, paying double.
                if (dealerHand.getTotal() > 21) {
                    mainPayout = 2 * dormant;
                    mainResult = HandResult.DEALER_BUST;
                } else {
                    // A loss leaves mainPayout at its default of 0.
                    if (dealerHand.isBlackjack()) {
                        mainResult = HandResult.DEALER_WIN_BLACKJACK;
                    } else {
                        mainResult = HandResult.DEALER_WIN;
                    }
                }
            }
        }

        if (withSplit) {
            // Built with noSplit false, and the branches below never assign PLAYER_WIN_BLACKJACK
            // or DEALER_WIN_BLACKJACK to the split hand.
            splitHand = new HandScore(table.getHand(HandIndexType.FifthSplit).getVisibleCards(), false);
            splitHand.reset();

            long splitDormant = table.getHand(HandIndexType.FifthSplit).getStake();
            totalBet += splitDormant;

            if (splitHand.getTotal() > 21) {
                splitPayout = 0;
                splitResult = HandResult.PLAYER_BUST;
            } else {
                // Equal totals push unless the dealer has blackjack, in which case a split 21
                // falls through to DEALER_WIN.
                if (splitHand.getTotal() == dealerHand.getTotal() && !dealerHand.isBlackjack()) {
                    splitPayout = splitDormant;
                    splitResult = HandResult.DEAD_HEAT;
                } else if (splitHand.getTotal() > dealerHand.getTotal()) {
                    splitPayout = 2 * splitDormant;
                    splitResult = HandResult.PLAYER_WIN;
                } else if (dealerHand.getTotal() > 21) {
                    splitPayout = 2 * splitDormant;
                    splitResult = HandResult.DEALER_BUST;
                } else {
                    splitResult = HandResult.DEALER_WIN;
                }
            }
            // both split hands started with an ace and ended as winning two-card 21s
            splitAces =
                    !(table.getHand(HandIndexType.Fifth).getVisibleCards().get(0).getPtcCardValueType() != PTCCard.PTCCardValueType.PTCCardValueTypeAce ||
                            table.getHand(HandIndexType.FifthSplit).getVisibleCards().get(0).getPtcCardValueType() != PTCCard.PTCCardValueType.PTCCardValueTypeAce ||
                            !hasPlayerWin() ||
                            !playerHand.isTwentyOne() ||
                            table.getHand(HandIndexType.Fifth).getVisibleCards().size() != 2 ||
                            !splitHand.isTwentyOne() ||
                            table.getHand(HandIndexType.FifthSplit).getVisibleCards().size() != 2);

        }
    }

    /**
     * Sum of all three payouts, e.g. a main win of 20, a split push of 10 and no insurance give
     * 30.
     */
    public long getTotalPayout() {
        return insurancePayout + mainPayout + splitPayout;
    }

    public long getMainPayout() {
        return mainPayout;
    }

    public long getSplitPayout() {
        return splitPayout;
    }

    public long getInsurancePayout() {
        return insurancePayout;
    }

    public double getTotalBet() {
        return totalBet;
    }

    public HandResult getMainResult() {
        return mainResult;
    }

    public HandResult getSplitResult() {
        return splitResult;
    }

    /**
     * True if either hand wins; without a split, splitResult is null and its checks are false.
     */
    public boolean hasPlayerWin() {
        return mainResult == HandResult.PLAYER_WIN || mainResult == HandResult.DEALER_BUST || mainResult == HandResult.PLAYER_WIN_BLACKJACK ||
                splitResult == HandResult.PLAYER_WIN || splitResult == HandResult.DEALER_BUST || splitResult == HandResult.PLAYER_WIN_BLACKJACK;
    }

    /**
     * Also counts pushes and any insurance payout.
     */
    public boolean hasReturn() {
        return hasPlayerWin() || mainResult == HandResult.DEAD_HEAT || splitResult == HandResult.DEAD_HEAT || insurancePayout > 0;
    }

    public boolean isSplitAces() {
        return splitAces;
    }

    public boolean isMainWin() {
        return mainResult == HandResult.PLAYER_WIN || mainResult == HandResult.DEALER_BUST || mainResult == HandResult.PLAYER_WIN_BLACKJACK;
    }

    public boolean isSplitWin() {
        return splitResult == HandResult.PLAYER_WIN || splitResult == HandResult.DEALER_BUST || splitResult == HandResult.PLAYER_WIN_BLACKJACK;
    }

    public boolean isMainLoss() {
        return mainResult == HandResult.DEALER_WIN || mainResult == HandResult.PLAYER_BUST || mainResult == HandResult.DEALER_WIN_BLACKJACK;
    }

    /**
     * Has no DEALER_WIN_BLACKJACK check, as the split branch never assigns it.
     */
    public boolean isSplitLoss() {
        return splitResult == HandResult.DEALER_WIN || splitResult == HandResult.PLAYER_BUST;
    }

    public boolean isDealerBlackjack() {
        return dealerHand.isBlackjack();
    }
}
