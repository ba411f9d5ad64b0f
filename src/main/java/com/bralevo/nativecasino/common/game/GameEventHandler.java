/*
 * Turns game service events for one GameController into changes to its fields, calls on its view
 * and callback, or tasks queued on its loadingIndicator. Login, logout and gateway errors update
 * controller.loggedIn and SessionManager, and the last two end real-money games with a code.
 * Balance events for round 0 store the new value and rerun initGame. Limit updates queue tasks at
 * SHOW_LIMITS priority, and onBonusAccept releases that priority before it queues its own task.
 * The broken-games list fills controller.availableGames, which GameController.loadNextGame then
 * uses up.
 */
package com.bralevo.nativecasino.common.game;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.bralevo.nativecasino.common.format.TaskPriority;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RoLimits;
import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RouletteBettingInfo;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles game service events relevant for every game.
 * 
 * 
 */
class GameEventHandler implements GameListener {

	final GameController controller;

	GameEventHandler(GameController controller) {
		this.controller = controller;
	}

	@Override
	public void onGameLoginError(int aID, String num, int amount, String balance) {
		// Even on a login error the controller is marked logged in, so release will send a logout.
		// The third argument becomes the error code, and only 610 reaches the callback.
		controller.loggedIn = true;
		controller.handleServiceError(amount);
	}

	@Override
	public void onUrls(HashMap arg0) {
	}

	@Override
	public void onBonusAccept(final String aDescription, final String aDialogId, final int aType) {


		CoreUtils.logMessage(GameController.TAG, "onBonusAccept dialogId = " + aDialogId);
		// Releases anything pending at SHOW_LIMITS, such as the limit tasks from
		// onStandardLimitsUpdate, before it queues the bonus task.
		controller.loadingIndicator.release(TaskPriority.SHOW_LIMITS);

		controller.loadingIndicator.submitSimple(new BonusLimitTask(this,aDescription,aType,aDialogId));
	}

	@Override
	public void onBonusAcceptResponseReceived(boolean accepted, String message, ArrayList list) {
		CoreUtils.logMessage(GameController.TAG, "onBonusAcceptResponseReceived " + accepted + " " + message);
	}

	@Override
	public void onServerTimeInfo(String aID, int electronic) {
		controller.view.showMessage(aID, electronic);
	}

	@Override
	public void onGameLoggedIn(long aSeconds) {
		CoreUtils.logMessage(GameController.TAG, "gameLoggedIn " + aSeconds);
		controller.onGameLoggedIn();
	}

	@Override
	public void onShowError(String aMessage) {
		CoreUtils.logMessage(GameController.TAG, "showError " + aMessage);
		// Shown right away, with no dialog id, type 0 and no callback. onShowDialog instead goes
		// through the loading queue.
		controller.view.showDialog(aMessage, null, 0, null);
	}

	@Override
	public void onGamingLimitNotification(int number, String description, int aGrandTotalStake, int desc,
			boolean aTagCurrencyControl) {
		CoreUtils.logMessage(GameController.TAG, "onGamingLimitNotification errorCode " + number
				+ " errorMessage: " + description + " limitAmount " + aGrandTotalStake
				+ " remainLimit " + desc + " islogout" + aTagCurrencyControl);
		// BonusWinCallback receives the last argument, the logout flag, to act on when the dialog
		// closes.
		controller.view.showDialog(description, null, 0, new BonusWinCallback(this, aTagCurrencyControl));
	}

	@Override
	public void onGatewayError() {
		// Clears login state in the controller and in SessionManager. Only a real-money game is
		// ended, with code 610000. A fun game stays open.
		controller.loggedIn = false;
		SessionManager.getInstance().setLoggedIn(false);
		if (!controller.funMode) {
			controller.callback.finishGame(610000);
		}
	}

	@Override
	public void onDynamicBalanceChange(int aRoundID, String newBalance, long roundScore, long aBet,
			boolean demoMode) {
		CoreUtils.logMessage(GameController.TAG, "onDynamicBalanceChange " + aRoundID + " "
				+ newBalance + "  " + roundScore + "  " + aBet + " " + demoMode);

		// Only round 0 is handled, and its third argument is the balance. Real-money events store
		// it in SessionManager for the next GameController. The balance is applied only when the
		// event mode matches the controller. Example: a fun controller gets a real event of 5000,
		// so 5000 is stored but the regulation and the game are untouched.
		if (aRoundID == 0) {
			controller.onBetChange(roundScore);
			if (!demoMode) {
				SessionManager.getInstance().setLoginTime(roundScore);
			}
			if (controller.funMode == demoMode) {
				controller.regulation.setBalance(roundScore);
				controller.initGame();
			}
		}
		
	}

	@Override
	public void onShowLocalizedError(int errCode) {
		CoreUtils.logMessage(GameController.TAG, "showLocalizedError " + errCode);
		controller.view.showErrorCode(errCode);
	}

	@Override
	public void onShowLoginLocalizedError(int errCode) {
		CoreUtils.logMessage(GameController.TAG, "showLoginLocalizedError " + errCode);
		controller.view.showErrorDialog(errCode);
	}

	@Override
	public void onShowLoginMessage(String aDescription, String aDialogId, int aType) {

	}

	@Override
    public void onShowDialog(final String aDescription, final String aDialogId, final int aType) {

        CoreUtils.logMessage(GameController.TAG, "showDialog message: " + aDescription + " dialogId "
                + aDialogId + "  dialogType" + aType);
        // A "HURL:" message is never shown. The text from the first "http" is requested
        // synchronously on this thread, and its response body is closed. An IOException is
        // printed, and the method returns either way.
        if (aDescription.startsWith("HURL:")) {
            try {
                new OkHttpClient().newCall(
                        new Request.Builder().url(aDescription.substring(aDescription.indexOf("http")))
                                .build()).execute().body().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        // Any other message is shown later, through the loading queue, by ErrorDialogTask.
        controller.loadingIndicator.submitSimple(new ErrorDialogTask(this, aDescription, aType));
    }

	@Override
	public void onLogout() {
		CoreUtils.logMessage(GameController.TAG, "logout ");
		// Clears login state like onGatewayError, but with code 600000, again only in real-money
		// mode.
		controller.loggedIn = false;
		SessionManager.getInstance().setLoggedIn(false);
		if (!controller.funMode) {
			controller.callback.finishGame(600000);
		}
	}

	@Override
	public void onReserveBrokenGameRequestError (int arg0, String arg1, int arg2, String arg3) {

	}

	@Override
	public void onStandardLimitsUpdate(ArrayList	aPendingBets, final int aTotalStake, final long aUserBalance2, final GameBettingInfo bettingInfo) {

		// Queued at SHOW_LIMITS priority, so onBonusAccept can drop it.
		controller.loadingIndicator.submit(TaskPriority.SHOW_LIMITS, new BetsSubmitTask(this,bettingInfo,aPendingBets));
		controller.loadingIndicator.resume();
	}

	@Override
	public void onRouletteLimitsUpdate(ArrayList aBetsLimits, int aTotalStake, long aBalance2, GameBettingInfo bettingInfo) {
		// Each element must be a RoLimits, and it is wrapped together with its own betting info.
		// The other parameters are unused. The task goes in at SHOW_LIMITS, like
		// onStandardLimitsUpdate.
		final ArrayList<RouletteBettingInfo> rouletteBettingInfos = new ArrayList<RouletteBettingInfo>(aBetsLimits.size());
		for (Object info : aBetsLimits) {
			rouletteBettingInfos.add(new RouletteBettingInfo(((RoLimits) info).getBettingInfo(), (RoLimits) info));
		}
		controller.loadingIndicator.submit(TaskPriority.SHOW_LIMITS, new PendingBetsTask(this, rouletteBettingInfos));
		controller.loadingIndicator.resume();
	}

	@Override
	public void onBrokenGamesList(ArrayList aGamesList) {
		// A fresh list replaces the old one on each call. An id matches only its quoted form: game
		// id abc matches the element "\"abc\"", not "abc". Order follows the catalog. An empty
		// result restarts the current game.
		controller.availableGames = new ArrayList();
       for (NativeGame game : controller.gameCatalog.getNativeGames()) {
           if(aGamesList.contains(String.format("\"%s\"",game.getId()))) {
               controller.availableGames.add(game);
           }
       }
		if (controller.availableGames.size() == 0) {
			controller.scheduleTimeout(controller.game.getId());
		} else {
			controller.awaitingGameChoice = true;
			controller.view.showBrokenGameDialog();
			controller.loadingIndicator.resume();
		}
	}


	@Override
	public void onBrokenGameReserved() {
	}

   @Override
   public void onBalanceUpdate(String playerId, long balance, String currency, long time) {
      // Only logs. The balance shown is updated elsewhere.
      CoreUtils.logMessage(GameController.TAG, "onBalanceUpdate " + playerId + " " + balance + "  "
            + currency + "  " + time);
   }

}
