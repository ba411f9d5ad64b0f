/*
 * Pairs a result with the amount returned for one bet; RoundResolver's amounts include the stake
 * itself, so a losing bet carries 0.
 */
package com.bralevo.nativecasino.game.holdem.round;

public class Payout {

    private final Outcome outcome;
    private final long amount;

    public Payout(final Outcome outcome, final long amount) {
        this.outcome = outcome;
        this.amount = amount;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public long getAmount() {
        return amount;
    }
}
