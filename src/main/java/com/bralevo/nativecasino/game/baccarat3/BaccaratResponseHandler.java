package com.bralevo.nativecasino.game.baccarat3;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLoginResponse;
import com.bralevo.nativecasino.opengateway.service.baccarat.BaccaratListener;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Handler object for events coming from the Baccarat service.
 * Converts native Gateway events to bindings for the {@link BaccaratGameService}
 */
class BaccaratResponseHandler implements BaccaratListener {

    final BaccaratGameService table;

    BaccaratResponseHandler(BaccaratGameService table) {
        this.table = table;
    }

    /**
     * Handle error responses from the Gateway
     */
    @Override
    public void onAddCoinError(int commandCode, String commandName, int errorCode, String message) {
        CoreUtils.logMessage(BaccaratGameService.TAG, "onAddCoinErrorBaccarat commandCode: " + commandCode + " commandName = " + commandName + " errorCode = " + errorCode + " message = " + message);
        table.handleServiceError(errorCode);
    }

    /**
     * Handler for the deal response
     *
     * @param credit - the player's credit
     * @param cards  - the cards dealt in this round, up to three for each side
     */
    @Override
    public void onDealResponse(long credit, List cards) {
        // Cards are queued in the order the service sent them, so each removeFirst takes the next
        // dealt card.
        LinkedList queue = new LinkedList();

        for (PTCCard card : (List<PTCCard>) cards) {
            queue.add(new BaccaratCard(card));
        }

        // The first four cards alternate player, banker, player, banker, so at least four are
        // needed. On an empty queue removeFirst throws NoSuchElementException.
        table.playerCards.add(((BaccaratCard) queue.removeFirst()).setSelected(true));
        table.bankerCards.add(((BaccaratCard) queue.removeFirst()).setSelected(false));
        table.playerCards.add(((BaccaratCard) queue.removeFirst()).setSelected(true));
        table.bankerCards.add(((BaccaratCard) queue.removeFirst()).setSelected(false));

        // With a natural neither side draws, and any further cards in the list are left unused.
        if (!table.shouldBankerDraw()) {
            // The player's third card is added before the banker rule runs, because the rule reads
            // the player's hand size and third card. Keep this order.
            if (table.shouldPlayerDraw()) {
                table.playerCards.add(((BaccaratCard) queue.removeFirst()).setSelected(true));
            }

            // apply rules
            if (table.deck.shouldBankerDraw((BaccaratCard) table.bankerCards.get(0), (BaccaratCard) table.bankerCards.get(1), table.playerCards)) {
                table.bankerCards.add(((BaccaratCard) queue.removeFirst()).setSelected(false));
            }
        }

        // The state is resolved only after both hands are complete and before the deal is shown.
        table.result = table.computeWinner();
        CoreUtils.logMessage(BaccaratGameService.TAG, "onDealResponseBaccarat credit: " + credit + " cards = " + cards + " playerCards = " + table.playerCards + " bankerCards = " + table.bankerCards);
        // present a response to the player
        table.gameTable.dealCards(table.playerCards, table.bankerCards);
    }

    /**
     * Handler for errors returned after a bet attempt
     */
    @Override
    public void onDealError(int commandCode, String commandName, int errorCode, String message) {
        CoreUtils.logMessage(BaccaratGameService.TAG, "onDealErrorBaccarat commandName: " + commandName + " message = " + message);
        table.handleServiceError(errorCode);
        // The table returns to betting and the hand is cleared, so the failed deal leaves no cards
        // behind.
        table.setState(BaccaratState.BETTING);
        table.gameTable.resetBets();
        table.resetBets();
    }

    /**
     * Handler for a successful login
     */
    @Override
    public void onLoginResponse(BaccaratLoginResponse header) {
        table.loginResponse = header;
        table.loggedIn = true;
        // Every successful login resets the bet and the total win to zero.
        table.setBetAmount(0);
        table.setTotalWin(0);
        CoreUtils.logMessage(BaccaratGameService.TAG, header.toString());
        table.view.onLoginSuccess();
    }
}
