/*
 * Passes betting service events to a RouletteGame by writing its package-private fields. It is
 * added as a listener only in onGameLoaded, after view6 is set, so the handlers can use the view.
 * Coin and deal errors are logged and passed to handleServiceError.
 */
package com.bralevo.nativecasino.game.roulette.controller;

import com.bralevo.nativecasino.game.roulette.bets.street.BetFilter;
import com.bralevo.nativecasino.opengateway.service.roulette.RouletteListener;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;

class RouletteServiceCallback implements RouletteListener {

	final RouletteGame owner;

	RouletteServiceCallback(RouletteGame rouletteGame) {
		this.owner = rouletteGame;
	}

	@Override
	public void onAddCoinError(int playerAckUid, String aMethod, int errorCode, String errorMessage) {
		CoreUtils.logMessage(owner.TAG, "onAddCoinError commandName: "+aMethod+" message: "+errorMessage);
		owner.handleServiceError(errorCode);
	}

	@Override
	public void onRemoveCoinError(int playerAckUid, String aMethod, int errorCode, String errorMessage) {
		CoreUtils.logMessage(owner.TAG, "onRemoveCoinError commandName: "+aMethod+" message: "+errorMessage);
		owner.handleServiceError(errorCode);
	}

	@Override
	public void onDealResult(int result, long credit) {
		CoreUtils.logMessage(owner.TAG, "onDealResult result: "+result+" credit: "+credit);
		owner.result = result;
		// The bets are filtered before showDealResult, so view code reading getBets or getTotalBet
		// during the display sees the winning bets.
		owner.bets = BetFilter.instance.filterByNumber(owner.result, owner.view6.getBets());
		owner.view6.showDealResult(owner.result);
	}

	@Override
	public void onDealError(int playerAckUid, String aMethod, int errorCode, String errorMessage) {
		CoreUtils.logMessage(owner.TAG, "onDealError commandName: "+aMethod+" message: "+errorMessage);
		owner.handleServiceError(errorCode);
		// Clears the result after the error is handled, so getResult reports no result while the
		// error is shown.
		owner.result = -1;
		owner.view6.showDealError();
	}

	@Override
	public void onHistoryUpdate(ArrayList resultsHistory) {
		CoreUtils.logMessage(owner.TAG, "onHistoryUpdate resultsHistory: "+resultsHistory);
		owner.view6.showHistory(resultsHistory);
	}

}
