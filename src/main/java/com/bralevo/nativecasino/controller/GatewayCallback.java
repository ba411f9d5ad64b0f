/*
 * Login listener that turns gateway login events into session state and follow-up requests, and
 * each event first cancels BaseController's login guard. A UMS login stores credentials in
 * SessionManager and asks for a GamePlay temp token. That reply, through onTempTokenInfo, runs
 * GamePlayCallback's plain login, and its onLoggedIn notifies the controller and fetches broken
 * games, URLs and favorites. Terms events open the page so the user can answer through
 * setVersionRef.
 */
package com.bralevo.nativecasino.controller;

import static com.bralevo.nativecasino.opengateway.service.log.ConfigManager.getIntProperty;
import static com.bralevo.nativecasino.opengateway.service.log.ConfigManager.getProperty;

import com.bralevo.nativecasino.apptracking.TrackerProxy;
import com.bralevo.nativecasino.apptracking.TrackingEvent;
import com.bralevo.nativecasino.opengateway.service.login.LoginListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;

import java.util.Collections;

class GatewayCallback implements LoginListener {
	final BaseController owner;

	GatewayCallback(BaseController owner) {
		this.owner = owner;
	}

	@Override
	public void onUmsBrowseToTermsAndConditions(String s, String version_ref) {
		owner.cancelPendingTimeout();
		// Stored so setVersionRef can send it back once the user answers.
		SessionManager.getInstance().putReplacement("version_ref", version_ref);
		owner.openUrl(s);
	}

	@Override
	public void onUmsLoggedIn(String username, String logintoken,
			String prevlogintime) {
		owner.cancelPendingTimeout();
		// The loading indicator is paused on success and resumed again on a UMS failure.
		owner.loadingIndicator.pause();
		SessionManager.getInstance().setLoggedIn(true);
		SessionManager.getInstance().putReplacement("username", username);
		SessionManager.getInstance().putReplacement("account", username);
		SessionManager.getInstance().putReplacement("logintoken", logintoken);
		SessionManager.getInstance().putReplacement("prevlogintime", prevlogintime);
		// requestLogin reads username and logintoken from SessionManager, so they must be stored
		// above before this call.
		owner.requestLogin(new GamePlayCallback(this),"GamePlay",getIntProperty("loginSystemId"));
	}
	
	@Override
	public void onBrowseToTermsAndConditions(String s) {
		owner.cancelPendingTimeout();
		owner.openUrl(s);
	}

	@Override
	public void onTempTokenInfo(String s, String arg1, String arg2,
			int arg3) {
		owner.cancelPendingTimeout();
		// Replies pair with queued callbacks first in, first out; a reply that arrives with an
		// empty queue is dropped, because poll returns null.
		ResultCallback2 cb = (ResultCallback2)owner.pendingQueue.poll();
		if(cb != null)
			cb.onResult(s);
	}

	@Override
	public void onUmsLoginFailed(int arg0, String arg1, int arg2, String arg3) {
		owner.cancelPendingTimeout();
		owner.loadingIndicator.resume();
	}

	@Override
	public void onUmsTempTokenFailed(int arg0, String arg1, int arg2, String arg3) {
		owner.cancelPendingTimeout();
	}

	@Override
	public void onSessionParametersFailed(int arg0, String arg1, int arg2, String arg3) {
		owner.cancelPendingTimeout();
	}
		
	@Override
	public void onSessionParametersSet() {
		owner.cancelPendingTimeout();
	}

	@Override
	public void onLoggedIn(String s1, String s2) {
		owner.cancelPendingTimeout();
		owner.loadingIndicator.pause();
		// An empty username keeps the previously stored one, for example the one saved by
		// onUmsLoggedIn; s1 itself must not be null.
		if(!s1.equals("")) {
			SessionManager.getInstance().putReplacement("username", s1);
			SessionManager.getInstance().putReplacement("account", s1);
		}
		SessionManager.getInstance().setLoggedIn(true);
		// The event label is the username and casino name joined by a hyphen, such as
		// "player1-casino".
		TrackerProxy.track(TrackingEvent.LOGIN, 
				SessionManager.getInstance().getReplacement("username")
				+"-"+getProperty("casinoName"));
		// The subclass hook runs before the follow-up requests below are sent.
		owner.onLoggedIn();
		owner.casinoApi.fetchBrokenGames();
		// Six URL types are named through UrlType.getName with the context, and the configured
		// casino name is passed twice.
		owner.casinoApi.fetchUrls(new String[]{
					UrlType.UT_CASHIER.getName(owner.context),
					UrlType.UT_DEPOSIT.getName(owner.context),
					UrlType.UT_TRANSACTIONS_HISTORY.getName(owner.context),
    				UrlType.UT_NATIVE_INBOX.getName(owner.context),
    				UrlType.UT_NATIVE_BONUS.getName(owner.context),
    				UrlType.UT_WITHDRAW.getName(owner.context)
				}, 
				getProperty("casinoName"), 
				getProperty("casinoName"), 
				"mobile","casino");
		owner.favoritesApi.onFavoriteGames(Collections.singletonList("games"));		
	}	
}
