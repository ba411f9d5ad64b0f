/*
 * Names the three bet spots by the indexes that BetTracker and HoldemGame use as positions.
 */
package com.bralevo.nativecasino.game.holdem.round;

public enum BetPosition {

    AnteBet(0), AABet(1), RaiseBet(2);

    private final int index;

    private BetPosition(final int i) {
        index = i;
    }

    public int getIndex() {
        return index;
    }
}
