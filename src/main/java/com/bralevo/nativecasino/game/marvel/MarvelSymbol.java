/*
 * Lists the eleven Marvel symbols, each with an id equal to its ordinal and its own pay table.
 * Reel strips and MarvelSlot.getSymbol rely on that id-to-ordinal match. isWild reports the
 * boolean flag passed to each constructor.
 */
package com.bralevo.nativecasino.game.marvel;

import com.bralevo.nativecasino.game.model.PayTable;
import com.bralevo.nativecasino.game.model.Symbol;

public enum MarvelSymbol implements Symbol {

    /**
     * Each constant builds its own PayTable, so no two symbols share an instance.
     */
    WILD(0, false, new PayTable(0, 10, 100, 1000, 3000)),
    TONY_STARK(1, false, new PayTable(0, 0, 75, 500, 1000)),
    BLACK_WIDOW(2, false, new PayTable(0, 0, 50, 300, 600)),
    WHIPLASH(3, false, new PayTable(0, 0, 50, 200, 400)),
    IRON_MAN(4, true, new PayTable(0, 0, 25, 100, 200)),
    WAR_MACHINE(5, true, new PayTable(0, 0, 15, 75, 150)),
    A_MACHINE(6, true, new PayTable(0, 0, 10, 50, 100)),
    B_MACHINE(7, true, new PayTable(0, 0, 10, 30, 75)),
    C_MACHINE(8, true, new PayTable(0, 0, 7, 25, 50)),
    D_MACHINE(9, true, new PayTable(0, 0, 5, 15, 30)),
    SCATTER(10, false, new PayTable(0, 0, 0, 0, 0));
    private final int index;
    private final boolean secondary;
    private PayTable payTable;

    private MarvelSymbol(int index, boolean secondary, PayTable payTable) {
        this.index = index;
        this.secondary = secondary;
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

    @Override
    public boolean isWild() {
        // Returns the flag given in the constructor, true for IRON_MAN through D_MACHINE and false
        // for the others.
        return secondary;
    }

    @Override
    public boolean isScatter() {
        return false;
    }
}
