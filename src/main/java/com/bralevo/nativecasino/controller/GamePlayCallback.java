/*
 * Temp-token callback queued after a UMS login. It completes the session by calling plain login
 * with the stored username, an empty password and the received token. It also sends the same
 * device prefix, casino name, language and sdkVersion values that BaseController.login uses.
 */
package com.bralevo.nativecasino.controller;

import static com.bralevo.nativecasino.opengateway.service.log.ConfigManager.getProperty;
import static com.bralevo.nativecasino.opengateway.service.log.ConfigManager.sdkVersion;
import static com.bralevo.nativecasino.utils.NetworkUtils.getInterfaceAddress;
import java.util.Locale;

class GamePlayCallback implements ResultCallback2 {
	final GatewayCallback gcb;

	GamePlayCallback(GatewayCallback gatewayCallback) {
		this.gcb = gatewayCallback;
	}

	@Override
	public void onResult(String token) {
		gcb.owner.loginApi.login(
			SessionManager.getInstance().getReplacement("username"),
			"",
			token,
			"12345"+getInterfaceAddress("wlan0"),
			getProperty("casinoName"),
			"70",
			getProperty("language").toUpperCase(Locale.ROOT),
			"android",
			sdkVersion);
	}
}
