/*
 * Jackpot listener that stores each pushed list both as SessionManager's game list and in the
 * controller's JackpotStore, then calls the controller's onJackpotUpdated hook. The two Marvel
 * round events are ignored.
 */
package com.bralevo.nativecasino.controller;

import com.bralevo.nativecasino.opengateway.service.messages.jackpot.JackpotListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.MarvelJackpotGameResponseInfo;

import java.util.List;

class JackpotCallback implements JackpotListener {

	final BaseController controller;

	JackpotCallback(BaseController baseController) {
		this.controller = baseController;
	}

	@Override
	public void onJackpotUpdate(List result) {
		SessionManager.getInstance().setGameList(result);
		controller.jackpotCache.update(result);
		controller.onJackpotUpdated();
	}

	@Override
	public void onMarvelFinishRound() {}

	@Override
	public void onMarvelJackpotGame(MarvelJackpotGameResponseInfo response) {}
}
