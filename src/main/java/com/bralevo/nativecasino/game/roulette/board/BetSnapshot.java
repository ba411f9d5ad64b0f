/*
 * Holds one undo entry. placedBets is the full bet set before a change, and previousBets is the
 * set of chips that change added, which undoLastBets animates off the board.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.bralevo.nativecasino.game.roulette3.RouletteBets;

public class BetSnapshot
{
    private RouletteBets placedBets;
    private RouletteBets previousBets;

    public void setPlacedBets(RouletteBets placedBets) {
        this.placedBets = placedBets;
    }

    public RouletteBets getPlacedBets() {
        return placedBets;
    }

    public void setPreviousBets(RouletteBets previousBets) {
        this.previousBets = previousBets;
    }

    public RouletteBets getPreviousBets() {
        return previousBets;
    }
}
