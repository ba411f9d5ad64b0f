package com.bralevo.nativecasino.game.roulette.board;

import com.bralevo.nativecasino.game.roulette.model.BetSet;

/**
 * One undo entry: the bets on the table before a change, and the bets that change put down.
 */
public class BetSnapshot
{
    private BetSet placedBets;
    private BetSet previousBets;

    public void setPlacedBets(BetSet placedBets) {
        this.placedBets = placedBets;
    }

    public BetSet getPlacedBets() {
        return placedBets;
    }

    public void setPreviousBets(BetSet previousBets) {
        this.previousBets = previousBets;
    }

    public BetSet getPreviousBets() {
        return previousBets;
    }
}
