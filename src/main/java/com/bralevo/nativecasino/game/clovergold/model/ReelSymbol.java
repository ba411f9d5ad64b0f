/*
 * Lists the ten reel symbols with the ids the reel strips store, each with a PayTable of five
 * values.
 */
package com.bralevo.nativecasino.game.clovergold.model;

import com.bralevo.nativecasino.game.model.PayTable;

public enum ReelSymbol implements com.bralevo.nativecasino.game.model.Symbol {
    /**
     * Ids run 0 to 9 in declaration order, so each id equals the ordinal, which SlotGame.getSymbol
     * relies on when it indexes values() by id.
     */
    SYMBOL_1_WILD(0, new PayTable(0, 20, 75, 500, 6000)),
    SYMBOL_2(1, new PayTable(0, 10, 30, 100, 600)),
    SYMBOL_3(2, new PayTable(0, 10, 30, 100, 400)),
    SYMBOL_4(3, new PayTable(0, 5, 15, 50, 150)),
    SYMBOL_5(4, new PayTable(0, 0, 6, 50, 120)),
    SYMBOL_6(5, new PayTable(0, 0, 6, 50, 120)),
    SYMBOL_8(6, new PayTable(0, 0, 5, 30, 100)),
    SYMBOL_9(7, new PayTable(0, 0, 5, 30, 100)),
    SYMBOL_10(8, new PayTable(0, 0, 5, 30, 100)),

    SYMBOL_7_SCATTER(9, new PayTable(0, 0, 0, 0, 0)),
    ;
    private final int index;
    private PayTable payInfo;

    private ReelSymbol(int nIndex, PayTable winInfo) {
        this.index = nIndex;
        this.payInfo = winInfo;
    }


    @Override
    public int getId() {
        return index;
    }


    @Override
    public PayTable getPayTable() {
        return payInfo;
    }


    /**
     * Returns false for every constant, as does isScatter; ScatterEvaluator assigns the wild and
     * scatter symbols by reference instead.
     */
    @Override
    public boolean isWild() {
        return false;
    }


    @Override
    public boolean isScatter() {
        return false;
    }
}
