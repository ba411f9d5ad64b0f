/*
 * Redeals, on the render thread, a round restored from a client state notification. It preloads
 * the flop and player card images, passes both lists to the table state, and starts the deal
 * animation, whose callback shows the player's initial hand.
 */
package com.bralevo.nativecasino.game.holdem.round;

import com.bralevo.nativecasino.game.holdem.table.TableAssets;

import java.util.ArrayList;
import java.util.List;

class FlopRevealTask implements Runnable {

    final DealResponseListener listener;

    final ArrayList cards;

    final ArrayList playerCards;

    FlopRevealTask(final DealResponseListener listener, final ArrayList cards, final ArrayList playerCards) {
        this.listener = listener;
        this.cards = cards;
        this.playerCards = playerCards;
    }

    @Override
    public void run() {
        final List all = new ArrayList();
        all.addAll(cards);
        all.addAll(playerCards);
        TableAssets.getInstance().preloadCards(all);
        listener.game.session.getTableState().setHands(playerCards, cards);
        listener.game.session.getTableState().dealRoundWithCallback(new FlopDoneCallback(this));
    }
}
