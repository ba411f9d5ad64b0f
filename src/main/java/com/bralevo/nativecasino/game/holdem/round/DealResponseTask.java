/*
 * Performs the opening deal on the render thread. It preloads the images for both card lists,
 * hands the lists to the table state, and starts the deal animation with a callback that shows the
 * player's hand.
 */
package com.bralevo.nativecasino.game.holdem.round;

import com.bralevo.nativecasino.game.holdem.table.TableAssets;

import java.util.ArrayList;
import java.util.List;

class DealResponseTask implements Runnable {

    final DealResponseListener listener;

    final ArrayList cards;

    final ArrayList playerCards;

    DealResponseTask(final DealResponseListener listener, final ArrayList cards, final ArrayList playerCards) {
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
        // setHands takes the player cards first, the reverse of the order of this task's fields.
        listener.game.session.getTableState().setHands(playerCards, cards);
        listener.game.session.getTableState().dealRoundWithCallback(new AnteDoneCallback(this));
    }
}
