/*
 * Runnable that starts the flip animation on one card; GambleTable queues one per redrawn card,
 * each with its own delay.
 */
package com.bralevo.nativecasino.game.doubleup.view;

class CardRefreshTask implements Runnable {
    final GambleTable table;
    final AnimatedCard card;

    CardRefreshTask(GambleTable table, AnimatedCard card) {
        this.table = table;
        this.card = card;
    }

    @Override
    public void run() {
        card.startFlip();
    }
}
