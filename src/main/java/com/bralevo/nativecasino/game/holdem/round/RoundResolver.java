/*
 * Evaluates the player's hands and works out what a round pays, reading the stakes from the
 * BetTracker it shares with HoldemGame. setInitialCards must run first: it stores the community
 * and player cards and rates the starting hand. computeOutcome later uses that hand for the AA
 * bonus and extends the community cards with the turn and river to compare the final hands.
 */
package com.bralevo.nativecasino.game.holdem.round;

import com.bralevo.nativecasino.game.holdem.hand.Hand;
import com.bralevo.nativecasino.game.holdem.hand.HandEvaluator;

import java.util.List;

public class RoundResolver {

    private Hand playerInitialHand;

    private Hand playerFinalHand;

    private Hand dealerFinalHand;

    private List playerCards;

    private List communityCards;

    private List dealerCards;

    private BetTracker bets;

    private HandEvaluator handEvaluator;

    private RoundOutcome outcome;

    public RoundResolver(final BetTracker bets) {
        this.bets = bets;
        handEvaluator = new HandEvaluator();
    }

    public void setInitialCards(final List dealerCards, final List playerCards) {
        // Keeps a reference to the caller's list, not a copy, so the addAll in computeOutcome
        // grows that same list.
        communityCards = dealerCards;
        this.playerCards = playerCards;
        playerInitialHand = handEvaluator.evaluate(playerCards, dealerCards);
    }

    /**
     * The third list is evaluated with the player's cards and the fourth with the dealer's; empty
     * dealer and extra lists give an unsettled outcome that pays 0.
     */
    public void computeOutcome(final List dealerCards, final List extraCards, final List nullCards, final List cards) {
        if (dealerCards.size() == 0 && extraCards.size() == 0) {
            outcome = new RoundOutcome(new Payout(Outcome.LOSING, 0), new Payout(Outcome.LOSING, 0),
                    new Payout(Outcome.LOSING, 0), false);
        } else {
            communityCards.addAll(extraCards);
            this.dealerCards = dealerCards;

            playerFinalHand = handEvaluator.evaluateSelected(playerCards, communityCards, nullCards);
            dealerFinalHand = handEvaluator.evaluateSelected(this.dealerCards, communityCards, cards);

            Payout bonusPayout;
            Payout mainPayout;
            Payout raisePayout;

            // The AA bonus pays the stake times the payout plus one, so an AA of 5 on a payout of
            // 7 returns 40.
            if (bets.getAABet() > 0 && playerInitialHand.isQualifying()) {
                bonusPayout =
                        new Payout(Outcome.WIN, bets.getAABet() * (playerInitialHand.getPayout() + 1));
            } else {
                bonusPayout = new Payout(Outcome.LOSING, 0);
            }

            // When the dealer's hand is not bonus-eligible, the ante wins without any comparison
            // and the raise is only returned.
            if (!dealerFinalHand.isBonusEligible()) {
                mainPayout = new Payout(Outcome.WIN, bets.getAnteBet() * (playerFinalHand.getMultiplier() + 1));
                raisePayout = new Payout(Outcome.TIE, bets.getRaiseBet());
            } else {
                // A win pays the ante times the multiplier plus one, and twice the raise: an ante
                // of 10, a multiplier of 1 and a raise of 20 return 20 and 40. A tie returns both
                // stakes.
                int comparison = playerFinalHand.compareTo(dealerFinalHand);
                if (comparison < 0) {
                    mainPayout = new Payout(Outcome.LOSING, 0);
                    raisePayout = new Payout(Outcome.LOSING, 0);
                } else if (comparison == 0) {
                    mainPayout = new Payout(Outcome.TIE, bets.getAnteBet());
                    raisePayout = new Payout(Outcome.TIE, bets.getRaiseBet());
                } else {
                    mainPayout = new Payout(Outcome.WIN, bets.getAnteBet() * (playerFinalHand.getMultiplier() + 1));
                    raisePayout = new Payout(Outcome.WIN, 2 * bets.getRaiseBet());
                }
            }

            outcome = new RoundOutcome(mainPayout, bonusPayout, raisePayout, true);
        }
    }

    public Hand getPlayerFinalHand() {
        return playerFinalHand;
    }

    public Hand getPlayerInitialHand() {
        return playerInitialHand;
    }

    public Hand getDealerFinalHand() {
        return dealerFinalHand;
    }

    public RoundOutcome getOutcome() {
        return outcome;
    }
}
