/*
 * Receives the Hold'em service's replies for one HoldemGame and turns them into game updates. Card
 * data goes to the resolver, bets and state are changed directly, and animation work is posted
 * with Gdx.app.postRunnable so that it runs on the libGDX render thread. A deal reply starts the
 * opening deal, and a finish reply either settles the round or reveals the dealer. A state
 * notification rebuilds a round that is already in progress, and errors go to the game's error
 * handler.
 */
package com.bralevo.nativecasino.game.holdem.round;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;
import com.bralevo.nativecasino.opengateway.service.messages.holdem.HoldemListener;

import java.util.ArrayList;

class DealResponseListener implements HoldemListener {

    final HoldemGame game;

    DealResponseListener(final HoldemGame game) {
        this.game = game;
    }

    @Override
    public void onDealResponse(final ArrayList cards, final ArrayList playerCards) {
        CoreUtils.logMessage(HoldemGame.TAG, "onDealResponseCasinoHoldem cards = " + cards + " playerCards = " + playerCards);
        // The resolver must hold the starting cards before the animation's callback asks it for
        // the player's initial hand.
        game.resolver.setInitialCards(cards, playerCards);
        Gdx.app.postRunnable(new DealResponseTask(this, cards, playerCards));
    }

    @Override
    public void onGameFinish(final ArrayList cards, final ArrayList extraCards, final ArrayList pcards, final ArrayList acards) {
        CoreUtils.logMessage(HoldemGame.TAG, "onGameFinishCasinoHoldem twoDealerCards = " + cards + " turnAndRiverCards = " + extraCards + " playerSelection = " + pcards + " dealerSelection = " + acards);
        game.resolver.computeOutcome(cards, extraCards, pcards, acards);
        game.finishPending = false;
        // With no dealer cards and no turn and river cards there is nothing to reveal, so the
        // round is settled at once with the resolver's losing outcome that pays zero.
        if (cards.size() == 0 && extraCards.size() == 0) {
            game.settleRound();
        } else {
            Gdx.app.postRunnable(new DealerRevealTask(this, cards, extraCards));
        }
    }

    @Override
    public void onClientStateNotification(final long ante, final long aa, final ArrayList pcards, final ArrayList flop) {
        CoreUtils.logMessage(HoldemGame.TAG, "onClientStateNotificationCasinoHoldem bet = " + ante + " sideBet = " + aa + " playerCards = " + pcards + " flopCards = " + flop);
        // Restores a round that is already under way: the server's ante and AA become both the
        // live and the saved bets, so repeat and double use them later.
        game.setState(RoundState.PLAYING);
        game.resolver.setInitialCards(flop, pcards);
        game.bets.setBet(ante, BetPosition.AnteBet.getIndex());
        game.bets.setBet(aa, BetPosition.AABet.getIndex());
        game.bets.saveBets();
        game.setBetAmount(game.bets.getTotalBet());
        game.view.setBetAmounts(game.bets.getAnteBet(), game.bets.getAABet());
        game.view.lockBets();
        Gdx.app.postRunnable(new FlopRevealTask(this, flop, pcards));
        game.ready = false;
    }

    @Override
    public void onDealError(final int commandCode, final String commandName, final int errorCode, final String message) {
        CoreUtils.logMessage(HoldemGame.TAG, "onDealErrorCasinoHoldem commandCode = " + commandCode + " commandName = " + commandName + " errorCode = " + errorCode + " message = " + message);
        game.handleServiceError(errorCode);
        // After a failed deal the round goes back to betting with no live or saved bets, and the
        // betting controls are enabled again.
        game.setState(RoundState.BETTING);
        game.bets.clearSavedBets();
        game.bets.clearBets();
        game.view.enableBetting(game.canRepeatBets(), game.canDoubleBets());
    }

    @Override
    public void onGameFinishError(final int commandCode, final String commandName, final int errorCode, final String message) {
        CoreUtils.logMessage(HoldemGame.TAG, "onGameFinishErrorCasinoHoldem commandCode = " + commandCode + " commandName = " + commandName + " errorCode = " + errorCode + " message = " + message);
        game.handleServiceError(errorCode);
    }
}
