/*
 * Receives the token from the gateway login started by showNoGames and reloads the game with it,
 * always using the real-game path rather than the fun one.
 */
package com.bralevo.nativecasino.html;

import com.bralevo.nativecasino.controller.ResultCallback2;
import com.bralevo.nativecasino.controller.SessionManager;

class LoadGameUrlCallback implements ResultCallback2 {
    final HtmlGameActivity activity;

    LoadGameUrlCallback(HtmlGameActivity htmlGameActivity) {
        this.activity = htmlGameActivity;
    }

    @Override
    public void onResult(String token) {
        String url = this.activity.replaceTokens(this.activity.htmlGame.getHtml5Config().getBaseUrl() + this.activity.htmlGame.getHtml5Config().getRealGameUrl(), this.activity.htmlGame.getId(), token,
                SessionManager.getInstance().getReplacement("username"));
        // The page load goes through runOnUiThread, since the WebView must be used on the UI
        // thread.
        this.activity.runOnUiThread(new LoadUrlTask(this, url));
    }
}
