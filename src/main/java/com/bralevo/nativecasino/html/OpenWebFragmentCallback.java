/*
 * Completes openWebPage: stores the token from the gateway as the "temptoken" session replacement,
 * builds the lobby's cashier fragment and shows it under the tag that onBackPressed looks for.
 */
package com.bralevo.nativecasino.html;

import android.support.v4.app.Fragment;

import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.controller.ResultCallback2;
import com.bralevo.nativecasino.controller.SessionManager;

class OpenWebFragmentCallback implements ResultCallback2 {
    final HtmlGameActivity activity;
    final String url;

    OpenWebFragmentCallback(HtmlGameActivity htmlGameActivity, String str) {
        this.activity = htmlGameActivity;
        this.url = str;
    }

    @Override
    public void onResult(String str) {
        SessionManager.getInstance().putReplacement("temptoken", str);
        Fragment fragment = ((BaseGameApplication) this.activity.getApplication()).getLobbyConfig().createCashierFragment(this.activity);
        // The url field holds a key such as "depositUrl", not an address; the fragment must
        // already have an arguments Bundle, or this line throws.
        fragment.getArguments().putString("url", this.url);
        this.activity.showWebFragment(fragment);
    }
}
