/*
 * Receives blackjack service events for a BlackjackGame, logging each one. Errors go to
 * handleServiceError, while deal, input, finish and restore events set the game state and pass
 * cards on to the game's roundHandler. It reaches into the game's package fields, so it relies on
 * roundHandler having been set in onGameLoaded, where this listener is registered.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.bralevo.nativecasino.opengateway.service.blackjack.BlackjackListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;

class GameStateListener implements BlackjackListener {

    final BlackjackGame game;

    GameStateListener(BlackjackGame game) {
        this.game = game;
    }

    @Override
    public void onBetError(int code, String description, int errorCode, String message) {
        CoreUtils.logMessage(BlackjackGame.TAG, "onBetError " + message);
        game.handleServiceError(errorCode);
    }

    @Override
    public void onGameFinish(ArrayList dealtCards) {
        CoreUtils.logMessage(BlackjackGame.TAG, "onGameFinish " + dealtCards);
        // FINISHING is set before the dealer cards are handed over; BlackjackGame.showResult locks
        // scores and credits the payout only in that state.
        game.setState(GameState.FINISHING);
        game.roundHandler.setDealerCards(dealtCards);
    }

    @Override
    public void onInputResponse(HandIndexType what, BlackjackActionType action, ArrayList cards) {
        CoreUtils.logMessage(BlackjackGame.TAG, "onInputResponse " + what + " " + action + " Cards: " + cards);
        // Each action maps to one roundHandler call for the named hand: Stand hides it, Insurance
        // shows its result, Double adds cards, Hit updates cards and Split replaces them. Any
        // other action is ignored.
        switch (action) {
            case Stand:
                game.roundHandler.hideHand(what);
                return;
            case Insurance:
                game.roundHandler.showHandResult(what);
                return;
            case Double:
                game.roundHandler.addHandCards(what, cards);
                return;
            case Hit:
                game.roundHandler.updateHandCards(what, cards);
                return;
            case Split:
                game.roundHandler.replaceHandCards(what, cards);
                return;
            default:
                return;
        }
    }

    @Override
    public void onClientStateNotification(long totalBet, ArrayList bets, ArrayList actions, ArrayList playerCards, ArrayList dealerCards) {
        double divisor;
        CoreUtils.logMessage(BlackjackGame.TAG, "onClientStateNotification totalBet " + totalBet + "  bets " + bets + "  actions " + actions + "  playerCard " + playerCards + "  dealerCards " + dealerCards);
        // Restores a round in progress. The table is rebuilt from the reported bets, actions and
        // cards, betAmount takes the total stake, and the game is marked not ready.
        game.setState(GameState.PLAYING);
        game.roundHandler.dealRound(totalBet, bets, actions, playerCards, dealerCards);
        game.betAmount = totalBet;
        // Recover the base bet from a total that may include a split and an insurance stake.
        double d = 1.0d + (actions.contains(BlackjackActionType.Split.getValue()) ? 1.0d : 0.0d);
        if (actions.contains(BlackjackActionType.Insurance.getValue())) {
            divisor = 0.5d;
        } else {
            divisor = 0.0d;
        }
        // For example, a total of 30 with Split and Insurance gives 30 / 2.5 = 12, and Split alone
        // gives 30 / 2 = 15. Insurance alone on 25 gives 16.67, truncated to 16, and with neither
        // the total is kept.
        game.pendingBet = (long) (game.betAmount / (d + divisor));
        game.view.updateCredit(totalBet);
        game.ready = false;
    }

    @Override
    public void onDealError(int code, String description, int errorCode, String message) {
        CoreUtils.logMessage(BlackjackGame.TAG, "onBlackjackInputError " + message);
        game.handleServiceError(errorCode);
    }

    @Override
    public void onInputError(int code, String description, int errorCode, String message) {
        CoreUtils.logMessage(BlackjackGame.TAG, "onBlackjackDealError " + message);
        game.handleServiceError(errorCode);
    }

    @Override
    public void onDealResponse(long credit, ArrayList bets, ArrayList playerCards, PTCCard card) {
        CoreUtils.logMessage(BlackjackGame.TAG, "onDealResponse player cards:" + playerCards);
        CoreUtils.logMessage(BlackjackGame.TAG, "onDealResponse dealer card: " + card);
        CoreUtils.logMessage(BlackjackGame.TAG, "onDealResponse m_credit: " + credit);
        // The reported credit is only logged; the player cards and the single dealer card go to
        // the table.
        game.setState(GameState.PLAYING);
        game.roundHandler.dealCard(playerCards, card);
    }

    @Override
    public void onInputRequired(HandIndexType what) {
        // Only logged; an input request changes no state.
        CoreUtils.logMessage(BlackjackGame.TAG, "onInputRequired " + what);
    }
}
