/*
 * Abstract lobby controller that binds to the gateway service and routes login, temp-token, terms,
 * regulation, deposit, password and favorites requests to it. Subclasses supply the UI for
 * outcomes. onServiceConnected pulls each API from the binder and registers listener objects that
 * call back into this controller; the request methods use those API fields, which stay null until
 * that call. Temp-token requests share pendingQueue with GatewayCallback, and a 20-second handler
 * task guards each login until a gateway callback cancels it. Under UK regulation, limit requests
 * and checks go through SessionLatchController.
 */
package com.bralevo.nativecasino.controller;

import static com.bralevo.nativecasino.opengateway.service.log.ConfigManager.getBooleanProperty;
import static com.bralevo.nativecasino.opengateway.service.log.ConfigManager.getIntProperty;
import static com.bralevo.nativecasino.opengateway.service.log.ConfigManager.getProperty;
import static com.bralevo.nativecasino.opengateway.service.log.ConfigManager.getRegulation;
import static com.bralevo.nativecasino.opengateway.service.log.ConfigManager.sdkVersion;
import static com.bralevo.nativecasino.opengateway.service.log.CoreUtils.hash;
import static com.bralevo.nativecasino.utils.NetworkUtils.getInterfaceAddress;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.common.format.TaskQueue;
import com.bralevo.nativecasino.controller.jackpot.JackpotStore;
import com.bralevo.nativecasino.controller.selection.SelectionManager;
import com.bralevo.nativecasino.lobby.games.GameItem;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.messages.account.AccountApi;
import com.bralevo.nativecasino.opengateway.service.callback.MessageSender;
import com.bralevo.nativecasino.opengateway.service.favorites.FavoritesApi;
import com.bralevo.nativecasino.opengateway.service.favorites.FavoritesCallback;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameApi;
import com.bralevo.nativecasino.opengateway.service.messages.jackpot.HistoryService;
import com.bralevo.nativecasino.opengateway.service.messages.jackpot.JackpotListener;
import com.bralevo.nativecasino.opengateway.service.login.LoginApi;
import com.bralevo.nativecasino.opengateway.service.login.LoginListener;
import com.bralevo.nativecasino.opengateway.service.registration.RegistrationApi;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListener;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingService;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.DepositLimit;
import com.bralevo.nativecasino.opengateway.service.log.Regulation2;
import com.bralevo.nativecasino.regulation.SessionLatchController;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

public abstract class BaseController implements ServiceConnection {
	public LoginApi loginApi;
	public GameApi casinoApi;
	public MessageSender connectionState;
	public HistoryService jackpotApi;
	public FavoritesApi favoritesApi;
	protected ResponsibleGamblingService responsibleGamblingApi;
	protected RegistrationApi depositApi;
	protected AccountApi transferApi;
	/**
	 * Built in the constructor because it needs the context; JackpotCallback updates it on every
	 * jackpot push.
	 */
	JackpotStore jackpotCache;
	/**
	 * Holds callbacks waiting for a temp token. They are answered first in, first out by
	 * GatewayCallback.onTempTokenInfo.
	 */
	Queue pendingQueue = new LinkedList();
	/**
	 * Only the latest login guard task is kept, so startTimeout and the callbacks can cancel it by
	 * reference.
	 */
	private Runnable pendingTimeout;
	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the controller, so
	 * that thread must have one and the timeout runs there.
	 */
	private Handler handler = new Handler();
	public TaskQueue loadingIndicator = new TaskQueue();
	/**
	 * Reset at each login and given the responsible-gambling service on connect; the
	 * responsible-gambling callbacks drive it.
	 */
	SessionLatchController regulationState = new SessionLatchController();
	/**
	 * Each listener receives this controller so gateway events reach its hooks; all four are added
	 * in onServiceConnected and removed in onServiceDisconnected.
	 */
	public LoginListener loginListener = new GatewayCallback(this);
	protected ResponsibleGamblingListener responsibleGamblingListener = new ResponsibleGamblingCallback(this);
	public JackpotListener jackpotListener = new JackpotCallback(this);
	public FavoritesCallback favoritesListener = new GameListListener(this);
	public Context context;
	
	public BaseController(Context context){
		this.context = context;
		jackpotCache = new JackpotStore(context);
	}
	
	@Override
	public void onServiceConnected(ComponentName component, IBinder binder) {
		// The binder must be the gateway's GatewayBinder, or the cast throws ClassCastException.
		GatewayBinder gatewayBinder = (GatewayBinder)binder;
		loginApi = gatewayBinder.getLoginService();
		casinoApi = gatewayBinder.getGameService();
		connectionState = gatewayBinder.getMessageSender();
		jackpotApi = gatewayBinder.getHistoryService();
		responsibleGamblingApi = gatewayBinder.getResponsibleGamblingService();
		depositApi = gatewayBinder.getRegistrationService();
		transferApi = gatewayBinder.getAccountService();
		loginApi.addListener(loginListener);
		responsibleGamblingApi.addListener(responsibleGamblingListener);
		// The latch needs the responsible-gambling service before scheduleTimeout can start a
		// session.
		regulationState.setSessionService(responsibleGamblingApi);
		jackpotApi.addListener(jackpotListener);
		// Lobby jackpot pushes are subscribed here only if SessionManager already marks the user
		// as logged in.
		if(SessionManager.getInstance().isLoggedIn())
			jackpotApi.subscribeLobbyJackpotUpdates();
		
		favoritesApi = gatewayBinder.getFavoritesService();
		favoritesApi.addListener(favoritesListener);
	}

	@Override
	public void onServiceDisconnected(ComponentName component) {
		// Only the listeners are detached; the API fields keep their references.
		loginApi.removeListener(loginListener);
		responsibleGamblingApi.removeListener(responsibleGamblingListener);
		jackpotApi.removeListener(jackpotListener);
		favoritesApi.removeListener(favoritesListener);
	}

	protected void onResumeHook() {}

	protected abstract void onLoggedIn();

	protected abstract void onNotConnected();

	protected void onJackpotUpdated() {}

	public void refresh() {
		notifyGameListUpdate();
	}

	/**
	 * If not connected, the subclass reports it and nothing is sent; otherwise the 20-second guard
	 * starts and the regulation latch is reset before the request goes out.
	 */
	public void login(String username, String password) {
		if(! isConnected()) {
			onNotConnected();
			return;
		}

		startTimeout();

		regulationState.reset();

		// When a hashingType property is set, the password is hashed with it; otherwise it is sent
		// as typed.
		final String hasher = getProperty("hashingType");
		String address = getInterfaceAddress("wlan0");
		// The "ums" property selects umsLogin, which takes two more int arguments, over plain
		// login. Both send the casino name, the language upper-cased with Locale.ROOT so the
		// result does not depend on the device locale, and sdkVersion.
		if(getBooleanProperty("ums")) {
			loginApi.umsLogin(username, hasher==null?password:hash(password,hasher), "",
				"12345"+address,
				getProperty("casinoName"),
				"70",
				getProperty("language").toUpperCase(Locale.ROOT),
				1,
				getIntProperty("loginSystemId"),
				"android",
				sdkVersion);
		} else
			loginApi.login(username, hasher==null?password:hash(password,hasher), "",
			"12345"+address,
			getProperty("casinoName"),
			"70",
			getProperty("language").toUpperCase(Locale.ROOT),
			"android",
			sdkVersion);
	}

	public void logout() {
		loginApi.logout();
	}

	public void cashierLogin(ResultCallback2 callback) {
		// A cashierSystemId of 0 falls back to loginSystemId; with values 0 and 5, the request
		// uses 5.
		requestLogin(callback, "Cashier", getIntProperty("cashierSystemId")!=0?getIntProperty("cashierSystemId"):getIntProperty("loginSystemId"));
	}

	/**
	 * The callback is queued before the request so onTempTokenInfo can poll it, first in, first
	 * out. The username and logintoken come from SessionManager, so a login callback must have
	 * stored them first.
	 */
	public void requestLogin(ResultCallback2 callback, String gameId, int systemId) {
		pendingQueue.add(callback);
		loginApi.getTempToken(
				SessionManager.getInstance().getReplacement("username"),
				systemId, gameId,
				SessionManager.getInstance().getReplacement("logintoken"),
				getProperty("casinoName"), 1);
	}

	protected abstract void openUrl(String url);

	/**
	 * Under UMS, the version_ref saved by onUmsBrowseToTermsAndConditions is sent back with the
	 * user's answer.
	 */
	public void setVersionRef(boolean confirmation) {
		if(getBooleanProperty("ums"))
			loginApi.umsSignTermsAndCondition(SessionManager.getInstance().getReplacement("version_ref"), confirmation);
		else
			loginApi.signTermsAndCondition(confirmation);
	}
	
	/**
	 * Limits are requested at once when forced or when the regulation is not UK; under UK without
	 * force, the game token waits in a latch session instead.
	 */
	protected void requestAction(String gameToken, boolean force) {
		if (force || getRegulation() != Regulation2.Uk) {
			casinoApi.requestLimits(gameToken, force);
		} else {
			scheduleTimeout(gameToken);
		}
	}

	public void refreshGames() {
		casinoApi.requestServerTime();
	}

	protected abstract void showTimeout(String date, String time);

	public final boolean isConnected() {
		return connectionState.isConnected();
	}
	
	/**
	 * Does nothing when no guard was posted; pendingTimeout keeps its reference after removal.
	 */
	public void cancelPendingTimeout() {
		if (pendingTimeout != null) {
			handler.removeCallbacks(pendingTimeout);
		}
	}

	/**
	 * Only UK regulation starts a latch session here, with no game token.
	 */
	public void checkTimeout() {
		if (getRegulation() == Regulation2.Uk) {
				scheduleTimeout(null);
		}
	}
	
	private void scheduleTimeout(final String url) {
		// RegulationListener gets this controller and the token, which is null when called from
		// checkTimeout.
		regulationState.startSession(new RegulationListener(this, url));
	}

	protected abstract void showSelfExclusion(String date, String time);

	/**
	 * Each login replaces any earlier guard; RefreshTask runs after 20000 ms unless a gateway
	 * callback cancels it first.
	 */
	private void startTimeout() {
		cancelPendingTimeout();
		pendingTimeout = new RefreshTask(this);
		handler.postDelayed(pendingTimeout, 20000);
	}

	/**
	 * Sent only while connected, with the configured casino name added; otherwise the subclass's
	 * onNotConnected runs.
	 */
	public void depositRequest(String url, String sourceName, String sourceAddress) {
		if(isConnected())
			depositApi.register(
					url, sourceName, sourceAddress,
					getProperty("casinoName"));
		else
			onNotConnected();
	}

	public void transferRequest(String oldPass, String newPass) {
		if(isConnected())
			transferApi.changePassword(oldPass,newPass);
		else
			onNotConnected();
	}

	protected abstract void showDepositLimitWaiting(DepositLimit.Period period, String amount, String date, VisibilityListener callback);

	/**
	 * The local selection flips first, then favoritesApi.onGamesError is sent "remove" or "add"
	 * with that single id. A gameListUpdate broadcast then lets lists redraw; for example, an
	 * already selected id is deselected and sent with "remove".
	 */
	public void toggleFavorite(GameItem sake) {
		SelectionManager manager = SessionManager.getInstance().getFavoriteManager();
		if (manager.isSelected(sake.getId())) {
			manager.deselect(sake.getId());
			favoritesApi.onGamesError("remove", Collections.singletonList(sake.getId()));
		} else {
			manager.select(sake.getId());
			favoritesApi.onGamesError("add", Collections.singletonList(sake.getId()));
		}
		notifyGameListUpdate();
	}

	public void notifyGameListUpdate() {
		// LocalBroadcastManager delivers the "gameListUpdate" action only to receivers registered
		// in this process.
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("gameListUpdate"));
	}	
}
