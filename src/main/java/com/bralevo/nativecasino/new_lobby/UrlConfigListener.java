/*
 * Reacts to gateway connection changes. On connect it asks the casino api for a fixed set of url
 * types, named through the activity, and stores the device IP in the session under the ipaddress
 * replacement key. On disconnect, a logged-in session is marked logged out, the login screen is
 * shown and SESSION_FINISHED is broadcast. When the controller's receivers are registered, the
 * progress is hidden and a reconnect dialog is shown.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Intent;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.opengateway.service.callback.MessageCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.utils.NetworkUtils;

class UrlConfigListener implements MessageCallback {

    final GameController lobby;

    UrlConfigListener(GameController g) {
        lobby = g;
    }

    @Override
    public void onConnected() {
        // Only the url types named in this array are requested; it includes UT_CDN, UT_GAMEORDER
        // and UT_NATIVE_PROMOTIONS_ANDROID, which onUrls reads.
        String[] urlNamesList = {
                UrlType.UT_CASHIER.getName(lobby.lobbyActivity),
                UrlType.UT_REGISTRATION.getName(lobby.lobbyActivity),
                UrlType.UT_PROMOTIONS.getName(lobby.lobbyActivity),
                UrlType.UT_DEPOSIT.getName(lobby.lobbyActivity),
                UrlType.UT_TRANSACTIONS_HISTORY.getName(lobby.lobbyActivity),
                UrlType.UT_CDN.getName(lobby.lobbyActivity),
                UrlType.UT_LOGIN.getName(lobby.lobbyActivity),
                UrlType.UT_WITHDRAW.getName(lobby.lobbyActivity),
                UrlType.UT_RESPONSIBLE_GAMING.getName(lobby.lobbyActivity),
                UrlType.UT_PRIVACY_POLICY.getName(lobby.lobbyActivity),
                UrlType.UT_FORGOT_PASSWORD.getName(lobby.lobbyActivity),
                UrlType.UT_NATIVE_UK_REGULATIONS.getName(lobby.lobbyActivity),
                UrlType.UT_TERMS_AND_CONDITIONS.getName(lobby.lobbyActivity),
                UrlType.UT_FAQ.getName(lobby.lobbyActivity),
                UrlType.UT_CUSTOMER_SUPPORT.getName(lobby.lobbyActivity),
                UrlType.UT_NATIVE_FORCE_DROID.getName(lobby.lobbyActivity),
                UrlType.UT_NATIVE_UPDATE_DROID.getName(lobby.lobbyActivity),
                UrlType.UT_NATIVE_SELFEXCLUSION.getName(lobby.lobbyActivity),
                UrlType.UT_NATIVE_TIMEOUT.getName(lobby.lobbyActivity),
                UrlType.UT_NATIVE_INBOX.getName(lobby.lobbyActivity),
                UrlType.UT_NATIVE_BONUS.getName(lobby.lobbyActivity),
                UrlType.UT_NATIVE_VERSION_DROID.getName(lobby.lobbyActivity),
                UrlType.UT_GAMEORDER.getName(lobby.lobbyActivity),
                UrlType.UT_NATIVE_PROMOTIONS_ANDROID.getName(lobby.lobbyActivity),
                UrlType.UT_HISTORY.getName(lobby.lobbyActivity),
                UrlType.UT_REALITY_CHECK.getName(lobby.lobbyActivity)
        };

        // The casinoName property fills two parameters, followed by the fixed "mobile" and
        // "casino" values.
        lobby.casinoApi.fetchUrls(urlNamesList,
                ConfigManager.getProperty("casinoName"),
                ConfigManager.getProperty("casinoName"),
                "mobile",
                "casino");
        // Registered after the fetch is sent, from NetworkUtils.getIpAddress(true).
        SessionManager.getInstance().putReplacement("ipaddress", NetworkUtils.getIpAddress(true));
    }

    @Override
    public void onDisconnected() {
        // Only a logged-in session is torn down, and the flag is cleared here, so repeated
        // disconnects show the login and broadcast only once until the next login.
        if (SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().setLoggedIn(false);

            lobby.lobbyActivity.showLogin();
            // the dropped session is finished: the gateway connects anew (ConnectivityReceiver)
            lobby.lobbyActivity.sendBroadcast(new Intent("com.bralevo.nativecasino.opengateway.service.api.network.SESSION_FINISHED"));
        }
        // The reconnect UI depends only on receiversRegistered, not on the login state.
        if (lobby.receiversRegistered) {
            lobby.lobbyActivity.hideProgress();
            lobby.lobbyActivity.showReconnectDialog();
        }
    }
}
