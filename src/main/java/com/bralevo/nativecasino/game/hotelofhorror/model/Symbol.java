/*
 * The twelve game symbols, each with an id and a pay table. Ids match declaration order, which
 * HotelOfHorrorSlotConfig.getSymbol relies on when it indexes values() by id.
 */
package com.bralevo.nativecasino.game.hotelofhorror.model;

import com.bralevo.nativecasino.game.model.PayTable;

public enum Symbol implements com.bralevo.nativecasino.game.model.Symbol {

    /**
     * Each pay table takes five values; BONUS and SCARETTER have all zeros.
     */
    WILD(0, new PayTable(0, 30, 100, 500, 5000)),
    GHOST(1, new PayTable(0, 0, 50, 160, 1000)),
    ZOMBY(2, new PayTable(0, 0, 30, 75, 300)),
    VAMP(3, new PayTable(0, 0, 30, 75, 200)),
    SERVANT(4, new PayTable(0, 0, 30, 75, 200)),
    WOODOO(5, new PayTable(0, 0, 10, 50, 100)),
    PILLOW(6, new PayTable(0, 0, 10, 50, 100)),
    BOTTLE(7, new PayTable(0, 0, 3, 10, 40)),
    PUMPKIN(8, new PayTable(0, 0, 3, 10, 40)),
    CLOCK(9, new PayTable(0, 0, 3, 10, 40)),
    BONUS(10, new PayTable(0, 0, 0, 0, 0)),
    SCARETTER(11, new PayTable(0, 0, 0, 0, 0));

    private final int index;
    private PayTable payTable;

    Symbol(final int index, final PayTable payTable) {
        this.index = index;
        this.payTable = payTable;
    }

    @Override
    public int getId() {
        return index;
    }

    @Override
    public PayTable getPayTable() {
        return payTable;
    }

    /**
     * Returns false for every constant, WILD included; HotelOfHorrorSlotGame assigns WILD and
     * SCARETTER to its wildSymbol and scatterSymbol fields.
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
