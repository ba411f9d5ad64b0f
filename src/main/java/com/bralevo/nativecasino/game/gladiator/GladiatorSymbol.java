/*
 * Lists the thirteen symbols with their ids and pay tables; ids run 0 to 12 in declaration order,
 * which GladiatorConfig.getSymbol relies on.
 */
package com.bralevo.nativecasino.game.gladiator;

import com.bralevo.nativecasino.game.model.PayTable;
import com.bralevo.nativecasino.game.model.Symbol;

public enum GladiatorSymbol implements Symbol {

    WILD(0, new PayTable(0, 0, 0, 0, 0)),

    COMMODUS(1, new PayTable(0, 8, 75, 500, 5000)),
    LUCILLA(2, new PayTable(0, 7, 50, 250, 1000)),
    GRACCHUS(3, new PayTable(0, 0, 25, 75, 350)),
    PROXIMO(4, new PayTable(0, 0, 20, 60, 250)),
    JUBA(5, new PayTable(0, 0, 20, 60, 250)),
    A(6, new PayTable(0, 0, 15, 50, 200)),
    K(7, new PayTable(0, 0, 15, 50, 200)),
    Q(8, new PayTable(0, 0, 10, 40, 120)),
    J(9, new PayTable(0, 0, 10, 40, 120)),
    _10(10, new PayTable(0, 0, 8, 20, 75)),
    _9(11, new PayTable(0, 0, 8, 20, 75)),

    SCATTER(12, new PayTable(0, 0, 0, 0, 0));

    private final int symbolId;
    private PayTable payTable;

    GladiatorSymbol(int symbolId, PayTable payTable) {
        this.symbolId = symbolId;
        this.payTable = payTable;
    }

    @Override
    public int getId() {
        return symbolId;
    }

    @Override
    public PayTable getPayTable() {
        return payTable;
    }

    /**
     * Every constant answers false here and in isScatter, WILD and SCATTER included, so
     * FreeSpinsSpin recognises them by id.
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
