/*
 * Runnable that runs after the discard slide ends: it empties the table's card group, then deals
 * the given five cards into that empty group.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import java.util.List;

class DealHandTask implements Runnable {
    final GambleTable table;
    final List cards;

    DealHandTask(GambleTable table, List cards) {
        this.table = table;
        this.cards = cards;
    }

    @Override
    public void run() {
        table.cardGroup.clear();
        table.dealCards(cards);
    }
}
