/*
 * Detailed result of one hand, each tied to a coarse Outcome read by getOutcome; a bust scores for
 * the other side, and PLAYER_WIN_INSURANCE counts as DEALER_WIN.
 */
package com.bralevo.nativecasino.game.blackjack;

public enum HandResult {
    PLAYER_WIN(Outcome.PLAYER_WIN),
    PLAYER_WIN_BLACKJACK(Outcome.PLAYER_WIN),
    PLAYER_WIN_INSURANCE(Outcome.DEALER_WIN),

    DEALER_WIN(Outcome.DEALER_WIN),
    DEALER_WIN_BLACKJACK(Outcome.DEALER_WIN),

    DEAD_HEAT(Outcome.DEAD_HEAT),

    PLAYER_BUST(Outcome.DEALER_WIN),
    DEALER_BUST(Outcome.PLAYER_WIN);

    private final Outcome outcome;

    HandResult(Outcome outcome) {
        this.outcome = outcome;
    }

    public Outcome getOutcome() {
        return outcome;
    }
}
