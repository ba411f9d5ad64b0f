/*
 * Defines the eleven Football symbols with ids 0 to 10 in declaration order, each with two flags
 * and its own PayTable. SCATTER alone has the scatter flag, and its PayTable is all zeros. isWild
 * reports the second constructor argument, which is true only for ids 4 through 9.
 */
package com.bralevo.nativecasino.game.football.model;

import com.bralevo.nativecasino.game.model.PayTable;
import com.bralevo.nativecasino.game.model.Symbol;

public enum FootballSymbol implements Symbol {
    WILD(0, false, false, new PayTable(0, 10, 100, 1000, 3000)),
    BRAZILIAN_FLAG(1, false, false,new PayTable(0, 0, 75, 500, 1000)),
    FOOTBALL_FAN_GIRL(2, false, false, new PayTable(0, 0, 50, 300, 600)),
    CARNIVAL_GIRL(3, false, false, new PayTable(0, 0, 50, 200, 400)),
    REDEEMER_STATUE(4, true,false,  new PayTable(0, 0, 25, 100, 200)),
    FOOTBALL_STADIUM(5, true, false, new PayTable(0, 0, 15, 75, 150)),
    FOOTBALL_PLAYER_1(6, true, false, new PayTable(0, 0, 10, 50, 100)),
    FOOTBALL_PLAYER_2(7, true,false,  new PayTable(0, 0, 10, 30, 75)),
    FOOTBALL_PLAYER_3(8, true,false,  new PayTable(0, 0, 7, 25, 50)),
    FOOTBALL_PLAYER_4(9, true,false,  new PayTable(0, 0, 5, 15, 30)),
    SCATTER(10, false,true,  new PayTable(0, 0, 0, 0, 0));

    private final int symbolId;
    private PayTable payTable;
    private final boolean isLineSymbol;
    private final boolean isScatter;

    FootballSymbol(int symbolId, boolean isLineSymbol,boolean isScatter, PayTable payTable) {
        this.symbolId = symbolId;
        this.isLineSymbol = isLineSymbol;
        this.payTable = payTable;
        this.isScatter = isScatter;
    }

    @Override
    public int getId() {
        return symbolId;
    }

    @Override
    public PayTable getPayTable() {
        return this.payTable;
    }

    @Override
    public boolean isWild() {
        // With the declared constants, this is true for REDEEMER_STATUE through FOOTBALL_PLAYER_4
        // and false for the rest, WILD included.
        return isLineSymbol;
    }

    @Override
    public boolean isScatter() {
        // Only SCATTER passes true here.
        return isScatter;
    }

}
