/*
 * Lists the thirteen race-track symbols, ids 0 to 12 in declaration order, each with its own
 * five-value PayTable; RACE_TRACK and SCATTER hold all-zero tables. RaceTrackBonus picks WILD,
 * SCATTER and RACE_TRACK as its special symbols, and RaceTrackGame maps strip values back to
 * constants by index.
 */
package com.bralevo.nativecasino.game.racetrack.slot;

import com.bralevo.nativecasino.game.model.PayTable;

public enum Symbol implements com.bralevo.nativecasino.game.model.Symbol {
    WILD(0, new PayTable(0, 5, 400, 1000, 7777)),
    FD_SCENERY_1(1, new PayTable(0, 0, 100, 350, 2000)),
    FD_SCENERY_2(2, new PayTable(0, 0, 75, 300, 1200)),
    TROPHY(3, new PayTable(0, 0, 50, 200, 800)),
    HORSESHOE(4, new PayTable(0, 0, 30, 125, 250)),
    WINNING_POST(5, new PayTable(0, 0, 30, 125, 250)),
    A(6, new PayTable(0, 0, 15, 75, 125)),
    K(7, new PayTable(0, 0, 15, 75, 125)),
    Q(8, new PayTable(0, 0, 10, 40, 80)),
    J(9, new PayTable(0, 0, 10, 40, 80)),
    TEN(10, new PayTable(0, 0, 10, 40, 80)),
    RACE_TRACK(11, new PayTable(0, 0, 0, 0, 0)),
    SCATTER(12, new PayTable(0, 0, 0, 0, 0));

    private final int id;
    private PayTable payout;

    /**
     * Keep each id equal to the ordinal, because RaceTrackGame.getSymbol indexes values() with it.
     */
    Symbol(int id, PayTable payout) {
        this.id = id;
        this.payout = payout;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public PayTable getPayTable() {
        return payout;
    }

    @Override
    public boolean isWild() {
        return false;
    }

    @Override
    public boolean isScatter() {
        return false;
    }
}
