/*
 * The twelve symbols, each with an id equal to its ordinal and a five-entry pay table; WILD,
 * SCATTER and BONUS carry all-zero tables. SlotGameConfig.getSymbol maps reel ids back to these
 * constants.
 */
package com.bralevo.nativecasino.game.slots.symbols;

import com.bralevo.nativecasino.game.model.PayTable;
import com.bralevo.nativecasino.game.model.Symbol;

public enum TempleTroveSymbol implements Symbol {
    WILD(0,  new PayTable(0, 0, 0, 0, 0)),
    MASK(1, new PayTable(0, 2, 25, 200, 10000)),
    LEOPARD(2, new PayTable(0, 0, 20, 100, 1000)),
    EAGLE(3, new PayTable(0, 0, 20, 100, 750)),
    LAMA(4, new PayTable(0, 0, 20, 100, 500)),
    A(5, new PayTable(0, 0, 10, 20, 100)),
    K(6, new PayTable(0, 0, 5, 10, 100)),
    Q(7, new PayTable(0, 0, 5, 10, 100)),
    J(8, new PayTable(0, 0, 5, 10, 100)),
    TEN(9, new PayTable(0, 0, 5, 10, 100)),
    SCATTER(10, new PayTable(0, 0, 0, 0, 0)),
    BONUS(11, new PayTable(0, 0, 0, 0, 0));

    private final int index;

    private PayTable payout;

    TempleTroveSymbol(int index, PayTable payTable) {
        this.index = index;
        this.payout = payTable;
    }

    @Override
    public int getId() {
        return this.index;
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
