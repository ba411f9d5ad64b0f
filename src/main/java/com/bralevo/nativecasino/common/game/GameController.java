/*
 * Abstract controller for one game: it holds the view, the betting info, the regulation with its
 * balance, and the ViewController callback, and it passes gateway service events on to them. The
 * constructor chooses the regulation and sets the starting balance. onServiceConnected adds four
 * listeners and attaches the regulation to the binder. onServiceDisconnected and release remove
 * the listeners, and release also detaches the regulation. onGameLoaded logs in to the game
 * service with the bet limits. The package-private listeners, GameEventHandler among them, write
 * back into loggedIn, availableGames and awaitingGameChoice, which loadNextGame and release then
 * read.
 */
package com.bralevo.nativecasino.common.game;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.controller.BaseController;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.messages.account.AccountListener;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameListener;
import com.bralevo.nativecasino.opengateway.service.callback.MessageCallback;
import com.bralevo.nativecasino.opengateway.service.registration.RegistrationCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.DepositLimit;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;
import com.bralevo.nativecasino.opengateway.service.log.Regulation2;
import com.bralevo.nativecasino.regulation.Regulation;
import com.bralevo.nativecasino.callbacks.VisibilityListener;

import java.util.List;

/**
 * Base class for all games GameController
 *
 *
 */
public abstract class GameController extends BaseController {

	public static final String TAG = GameController.class.getSimpleName();

	public GameView view;
	public boolean ready;
	protected final ViewController callback;
	public boolean loggedIn;
	public long betAmount;
	protected boolean funMode = false;
	public Regulation regulation;

	protected NativeGame game;

	/**
	 *  Current game betting info, contains coin sizes, bet limits, etc.
	 */
	public GameBettingInfo bettingInfo;

	/**
	 * The first four listeners are created with the controller. onServiceConnected adds all four,
	 * and release removes them. balanceListener delivers the game events to GameEventHandler.
	 */
	GameListener balanceListener = new GameEventHandler(this);
	MessageCallback lobbyListener = new SessionListener(this);
	private RegistrationCallback errorListener = new ConnectionListener(this);
	private AccountListener sessionListener = new PasswordListener(this);
	/**
	 * GameEventHandler.onBrokenGamesList uses this catalog to turn the server's game ids into
	 * NativeGame entries.
	 */
	final GameRepository gameCatalog;

	/**
	 * In fun mode the regulation uses Regulation2.Default and starts at 100000. Otherwise the
	 * value comes from SessionManager.getLoginTime(), which
	 * GameEventHandler.onDynamicBalanceChange stores.
	 */
	public GameController(Context activity, GameView view, NativeGame game, boolean funPlay, GameBettingInfo bettingInfo, ViewController callback, boolean ready, GameRepository gameCatalog) {
		super(activity);
		this.game = game;
		this.view = view;
		this.bettingInfo = bettingInfo;
		funMode = funPlay;
		this.callback = callback;
		this.ready = ready;
		this.gameCatalog = gameCatalog;
		regulation = Regulation.create(this, funMode ? Regulation2.Default : ConfigManager.getRegulation());
		if (funMode) {
			regulation.setBalance(100000L);
		} else {
			regulation.setBalance(SessionManager.getInstance().getLoginTime());
		}
		// Shows the starting balance right away, so the view has a value before any balance event
		// arrives.
		view.updateBalance(regulation.getBalance());
	}

	public abstract void initGame();

    public void onGameLoaded(Marker root, NativeGame gameEnum) {
		CoreUtils.logMessage(TAG, "game loaded  isFunMode = "
				+ funMode + "  gameEnum.getId() = " + this.game.getId());
		// Passes the game id, fixed literals, the min and max bet and the min and max position bet
		// from bettingInfo, 0, and the fun-mode flag. The service answers through
		// GameEventHandler.onGameLoggedIn or onGameLoginError.
		casinoApi.login(this.game.getId(), "1.0", "40050", "", "", bettingInfo
				.getLimits().getMinBet(), bettingInfo.getLimits().getMaxBet(), bettingInfo.getLimits()
				.getMinPosBet(), bettingInfo.getLimits().getMaxPosBet(), 0, funMode);
		loadingIndicator.resume();
	}

	public void scheduleTimeout(String gameName) {
		// loadNextGame and GameEventHandler.onBrokenGamesList call this with a game id, and it
		// hands that id to BaseController.requestAction with false.
		super.requestAction(gameName, false);
	}

	/**
	 * Switches to the first of the available games and removes it from the list
	 */
	public void loadNextGame() {
		// availableGames is null until GameEventHandler.onBrokenGamesList fills it. Each call takes and
		// removes the first entry; it does nothing when the list is empty.
		if (availableGames != null && availableGames.size() > 0) {
			NativeGame nextGame = (NativeGame) availableGames.get(0);
			view.setBrokenGame(nextGame);
			scheduleTimeout(nextGame.getId());
			// The entry is removed only after it has been passed to the view and to
			// scheduleTimeout, so the game removed is the one that was started.
			availableGames.remove(0);
		}
	}

	public void showLocalizedError(int errorCode) {
		// Shows nothing itself. It ends the game through the callback, with the given code.
		callback.finishGame(errorCode);
	}

	public void release() {
		// loggedIn is set by onGameLoggedIn and also by GameEventHandler.onGameLoginError, so a
		// logout is sent in both cases.
		if (loggedIn) {
			casinoApi.logout(game.getId());
		}
		// Removes listeners from all eight APIs, including those the base class owns, and then
		// detaches the regulation. onServiceDisconnected does not detach it.
		loginApi.removeListener(loginListener);
		casinoApi.removeListener(balanceListener);
		connectionState.removeListener(lobbyListener);
		responsibleGamblingApi.removeListener(responsibleGamblingListener);
		depositApi.removeListener(errorListener);
		transferApi.removeListener(sessionListener);
		jackpotApi.removeListener(jackpotListener);
		favoritesApi.removeListener(favoritesListener);
		regulation.detach();
	}

	public void handleServiceError(int errorCode) {
		// Only code 610 is forwarded. Any other code is ignored. GameEventHandler.onGameLoginError
		// routes its third argument here.
		if (errorCode == 610) {
			callback.onServerError(errorCode);
		}
	}

	public void checkBalance() {
		// Ends the game with result code 500000 and the summary Intent that the regulation builds.
		callback.finishGameWithResult(500000, regulation.createSummaryIntent());
	}

	protected void onGameLoggedIn() {
		// The demo currency comes from the "demoCurrency" config property and is set only in fun
		// mode, before loggedIn turns true.
		if (funMode) {
			casinoApi.setDemoCurrency(ConfigManager.getProperty("demoCurrency"));
		}
		loggedIn = true;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// The base class handles the connection first. The binder is then cast to GatewayBinder
		// for the regulation, and a binder of any other type throws ClassCastException.
		super.onServiceConnected(name, binder);
		casinoApi.addListener(balanceListener);
		connectionState.addListener(lobbyListener);
		regulation.attach((GatewayBinder) binder);
		depositApi.addListener(errorListener);
		transferApi.addListener(sessionListener);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		super.onServiceDisconnected(name);
		// Removes the same listeners as release, except the login and responsible-gambling ones.
		// It sends no logout and leaves the regulation attached.
		casinoApi.removeListener(balanceListener);
		connectionState.removeListener(lobbyListener);
		depositApi.removeListener(errorListener);
		transferApi.removeListener(sessionListener);
		jackpotApi.removeListener(jackpotListener);
		favoritesApi.removeListener(favoritesListener);
	}

	public void setBetAmount(long _currBet) {
		// Stores the bet and shows it as credit. GameEventHandler does not call this; it calls the
		// empty onBetChange hook.
		this.betAmount = _currBet;
		view.updateCredit(_currBet);
	}

	public void onBetChange(long _currBet) {
	}

	public List getCoinSizes() {
		return bettingInfo.getCoinSizes();
	}

	public GameView getView() {
		return view;
	}

	public ViewController getCallback() {
		return callback;
	}

	/**
	 * Both fields are set by GameEventHandler.onBrokenGamesList.
	 */
	boolean awaitingGameChoice;
	List availableGames;

	@Override
	protected void openUrl(String errorMessage) {
		// Does not open the string as a URL. It passes it to view.showError.
		view.showError(errorMessage);
	};

    public void onPause(){}

	@Override
	protected void onLoggedIn() {
		view.onLoginSuccess();
	}

	@Override
	protected void onNotConnected() {
		view.showConnectionError();
	}

	@Override
	protected void showTimeout(String url,String key) {
		view.showPlayerTimeout(url,key);
	}

	@Override
	protected void showDepositLimitWaiting(DepositLimit.Period period, String currencyName, String requestId,final VisibilityListener listener) {
		view.showCoolingOff(period,currencyName,requestId,listener);
	}

	@Override
	protected void showSelfExclusion(String url,String key) {
		view.showSelfExclusion(url,key);
	}

	protected boolean fitsLimits(long[] amount) {
		// Zero entries count as no bet and are skipped. Any other entry must lie within [minBet,
		// maxBet], bounds included. Example with min 10 and max 100: {0, 50} passes, {0, 150} logs
		// 150 and returns false, and an empty array returns true.
		for (long bet : amount) {
			if (bet == 0) {
				continue;
			}
			if (bet < bettingInfo.getLimits().getMinBet() || bet > bettingInfo.getLimits().getMaxBet()) {
				CoreUtils.logMessage(TAG, "Bet " + bet + " does not fit to limits ");
				return false;
			}
		}
		return true;
	}

	public long getMaxBetLimit() {
		return bettingInfo.getLimits().getMaxBet();
	}

	public long getMinBetLimit() {
		return bettingInfo.getLimits().getMinBet();
	}

	public long getBetAmount() {
		return betAmount;
	}

    public void sendRequest(String _data) {
        // Forwards the raw string through casinoApi.sendChatMessage.
        casinoApi.sendChatMessage(_data);
    }

    public abstract boolean isReadyToPlay();


	public void reload() {
		// The reply comes back as GameEventHandler.onBrokenGamesList, which fills availableGames
		// again. The balance is redrawn from the regulation immediately.
		casinoApi.fetchBrokenGames();
		view.updateBalance(regulation.getBalance());
	}

	public void runOnGameThread(Runnable r) {
		// Queues r on loadingIndicator, the same queue the event handler's tasks use. postRunnable
		// instead hands r to libGDX, which runs it on its rendering thread.
		loadingIndicator.submitSimple(r);
	}

    public void onSuspend() {
    }

    public void onDispose() {
    }

    public void stopTimer() {
		// Only opens the cashier through the regulation.
		regulation.openCashier();
	}

	/**
	 * The player confirmed the demo balance reset (ConfirmResultListener).
	 */
	public void confirmAction() {
		// GameEventHandler.onDynamicBalanceChange later receives the reset balance as a demo
		// event.
		casinoApi.resetDemoBalance();
	}

	public void postRunnable(Runnable r) {
		Gdx.app.postRunnable(r);
	}

	public boolean isReady() {
		return ready;
	}
}
