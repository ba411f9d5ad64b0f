/*
 * Deals the final cards on the render thread after the game finishes, preloading every card in
 * both lists first; the completion callback it passes does nothing.
 */
package com.bralevo.nativecasino.game.holdem.round;

import com.bralevo.nativecasino.game.holdem.table.TableAssets;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.ArrayList;
import java.util.List;

class DealerRevealTask implements Runnable {
    final DealResponseListener listener;
    final ArrayList cards;
    final ArrayList playerCards;
    DealerRevealTask(final DealResponseListener listener, final ArrayList cards, final ArrayList playerCards) {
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
        // DealResponseListener passes the dealer's two cards as the first list and the turn and
        // river as the second, so the second list's two cards go first. Each list needs at least
        // two entries, or get throws IndexOutOfBoundsException.
        listener.game.session.getTableState().dealCards((PTCCard) playerCards.get(0), (PTCCard) playerCards.get(1), (PTCCard) cards.get(0), (PTCCard) cards.get(1), new EmptyCallback(this));
    }
}
