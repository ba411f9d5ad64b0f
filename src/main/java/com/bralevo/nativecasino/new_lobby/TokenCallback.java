/*
 * Result callback that stores the received string in the session replacement map under temptoken.
 * It then opens a menu WebViewFragment titled from the given string resource, using the session
 * URL for the given URL type. The token is stored before getUrl is called.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.controller.ResultCallback2;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;

class TokenCallback implements ResultCallback2 {

    final LobbyActivity activity;
    final int titleRes;
    final UrlType urlType;

    TokenCallback(LobbyActivity activity, int titleRes, UrlType urlType) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.urlType = urlType;
    }

    @Override
    public void onResult(String result) {
        SessionManager.getInstance().putReplacement("temptoken", result);
        activity.showMenuFragment(WebViewFragment.newInstance(activity.getString(titleRes), SessionManager.getInstance().getUrl(urlType)));
    }
}
