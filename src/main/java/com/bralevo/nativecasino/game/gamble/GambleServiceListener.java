/*
 * Receives the poker service's answers and errors for GambleController and hands them over. Most
 * answers are re-posted with Gdx.app.postRunnable, so the bet model, gambleState and table change
 * on the render thread. onClientStateNotification instead stores clientState and calls selectHand
 * on the calling thread. The resulting select-hand answer then queues restoreState when the
 * controller is ready. Errors reach handleServiceError as HTTP codes.
 */
package com.bralevo.nativecasino.game.gamble;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;
import com.bralevo.nativecasino.opengateway.service.messages.poker.PlayerListener;

import java.util.ArrayList;
import java.util.List;

class GambleServiceListener implements PlayerListener {
	final GambleController controller;
	
	GambleServiceListener(GambleController controller) {
		this.controller = controller;
	}

	@Override
	public void onSelectHandResponse(int timeout, List coinSizes, boolean gambleMode, boolean autoplay,
			GameBettingInfo gameBettingInfo, long minBet) {
		
		CoreUtils.logMessage(GambleController.TAG, "onSelectHandResponse " + timeout);				
		// The answers come on the core's thread; the bet model and the table change on the render
		// thread.
		Gdx.app.postRunnable(() -> {
		controller.bettingInfo = gameBettingInfo;
		// Coin sizes come from the given betting info rather than the coinSizes argument, and
		// minBet becomes the bet model's multiplier.
		controller.gambleState.getBetModel().setBetValues(controller.bettingInfo.getCoinSizes());
		controller.gambleState.getBetModel().setMultiplier(minBet);
		
		controller.table.ensureInputProcessor();
		
		if (controller.ready) {
			// The restore is posted rather than run inline, so it is queued behind this runnable,
			// after the bet values and input processor are set.
			Gdx.app.postRunnable(new RestoreStateTask(this));
		}
		});
	}
	
	@Override
	public void onDealResponse(long bet, ArrayList dealtCards) {
		Gdx.app.postRunnable(() -> controller.setHand(dealtCards));
	}
	
	@Override
	public void onFinishResponse(ArrayList drawnCards) {
		//logging
		StringBuilder message = new StringBuilder();
		// The raw list is cast to PTCCard elements; any other element type throws
		// ClassCastException here, before anything is posted.
		for (PTCCard card : (ArrayList<PTCCard>) drawnCards) {
			message.append(" | ");
			message.append(card.toString());
		}
		CoreUtils.logMessage(GambleController.TAG, "onPokerFinishResponse " + message.toString());
		
		Gdx.app.postRunnable(() -> controller.setDrawnCards(drawnCards));
	}

	@Override
	public void onDoubleUpResponse(PTCCard card) {
		CoreUtils.logMessage(GambleController.TAG, "onPokerDoubleUpResponse " + card.toString());
		
		Gdx.app.postRunnable(() -> {
		// The dealer card is stored first and then shown in slot 0.
		controller.gambleState.setDealerCard(card);		
		controller.tablePanel.showCard(card, 0);
		});
	}

	@Override
	public void onDoubleSelectResponse(ArrayList cards) {
		//logging
		StringBuilder message = new StringBuilder();
		for (PTCCard card : (ArrayList<PTCCard>) cards) {
			message.append(" | ");
			message.append(card.toString());
		}		
		CoreUtils.logMessage(GambleController.TAG, "onPokerDoubleSelectResponse " + message.toString());
		
		Gdx.app.postRunnable(() -> {
		controller.gambleState.setGambleCards(cards);
		// The selected card is shown at the selected index, both of which were set earlier through
		// onGambleChoice.
		controller.tablePanel.showCard(controller.gambleState.getSelectedCard(), controller.gambleState.getSelectedIndex());
		});
	}

	@Override
	public void onClientStateNotification(long bet, long mainGameTotalBet, long initialWin, int numCoins,
			boolean isDoubleUp, boolean isDoubleFullUp, List dealtCards, int updateId) {
		
		CoreUtils.logMessage(GambleController.TAG, "onClientStateNotification " +
				"bet=" + bet + " mainGameTotalBet=" + mainGameTotalBet + " initialWin=" + initialWin + " numCoins=" + numCoins + " isDouble=" + isDoubleUp + " isDoubleFull=" + isDoubleFullUp + " handCount=" + updateId);
		
		// This is stored directly on the calling thread, not posted; restoreState later reads it
		// on the render thread.
		controller.clientState = new RoundResultData(bet, mainGameTotalBet, initialWin, numCoins, isDoubleUp, isDoubleFullUp, dealtCards, updateId);
		
		Gdx.app.postRunnable(() -> controller.table.removeInputProcessor());
		// updateId, logged as handCount, is sent as the hand count, and the answer comes back
		// through onSelectHandResponse.
		controller.bettingService.selectHand(updateId);
	}

	@Override
	public void onSelectHandError(int requestId, String message, int httpCode, String reason) {
		controller.handleServiceError(httpCode);
	}
	
	@Override
	public void onDealError(int timeout, String message, int httpCode, String reason) {
		controller.handleServiceError(httpCode);
	}

	@Override
	public void onFinishError(int timeout, String message, int httpCode, String reason) {
		controller.handleServiceError(httpCode);
		
		// On a finish error, the displayed balance is reset to the regulated balance directly, and
		// betting restarts on the render thread.
		controller.view.updateBalance(controller.regulation.getBalance());
		Gdx.app.postRunnable(() -> controller.gambleState.startBetting());
	}

	@Override
	public void onDoubleUpError(int timeout, String message, int httpCode, String reason) {
		controller.handleServiceError(httpCode);
	}

	@Override
	public void onDoubleSelectError(int timeout, String message, int httpCode, String reason) {
		controller.handleServiceError(httpCode);
	}

	@Override
	public void onCollectWinError(int timeout, String message, int httpCode, String reason) {
		controller.handleServiceError(httpCode);
	}
}
