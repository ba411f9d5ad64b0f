/*
 * Turns navigation inside the game page into app actions, using URL lists from the game's HTML5
 * config. It also hides the splash screen once a page matching a hide-loader pattern has finished
 * loading. Matches go out through HtmlGameCallbacks, which HtmlGameActivity implements;
 * PageReadyTask reaches the listener field directly.
 */
package com.bralevo.nativecasino.html;

import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralevo.nativecasino.lobby.games.HTML5ConfigData;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class HtmlWebViewClient extends WebViewClient {
    public static final String TAG = HtmlWebViewClient.class.getSimpleName();
    final HtmlGameCallbacks listener;
    private final HTML5ConfigData gameConfig;

    public HtmlWebViewClient(HtmlGameCallbacks htmlGameActivity, HTML5ConfigData html5ConfigData) {
        this.listener = htmlGameActivity;
        this.gameConfig = html5ConfigData;
    }

    /**
     * Checks the lists in a fixed order: lobby URLs must equal the URL exactly, then deposit,
     * withdraw, transactions, open-real-game and logout entries match as substrings. The first
     * match wins and returns true, so the WebView does not load that URL; for example, a URL
     * containing both a deposit and a logout entry only opens the deposit page. With no match it
     * returns false and the page loads normally.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        CoreUtils.logMessage(TAG, "shouldOverrideUrlLoading " + url);
        for (String h5Switch : (List<String>) this.gameConfig.getLobbyUrls()) {
            if (url.equals(h5Switch)) {
                CoreUtils.logMessage(TAG, "exit to Lobby");
                this.listener.exitToLobby();
                return true;
            }
        }
        for (String h5Switch2 : (List<String>) this.gameConfig.getLobbyUrls()) {
            if (url.equals(h5Switch2)) {
                CoreUtils.logMessage(TAG, "exit to Lobby");
                this.listener.exitToLobby();
                return true;
            }
        }
        for (String h5Switch3 : (List<String>) this.gameConfig.getDepositUrls()) {
            if (url.contains(h5Switch3)) {
                this.listener.openWebPage("depositUrl");
                return true;
            }
        }
        for (String h5Switch4 : (List<String>) this.gameConfig.getWithdrawUrls()) {
            if (url.contains(h5Switch4)) {
                this.listener.openWebPage("withdrawUrl");
                return true;
            }
        }
        for (String h5Switch5 : (List<String>) this.gameConfig.getTransactionsUrls()) {
            if (url.contains(h5Switch5)) {
                this.listener.openWebPage("historyUrl");
                return true;
            }
        }
        	for (String h5Switch6 : (List<String>) this.gameConfig.getOpenRealGameUrls()) {
        	    if (url.contains(h5Switch6)) {
        	        CoreUtils.logMessage(TAG, "show login dialog");
        	        this.listener.showLoginDialog();
        	        return true;
        	    }
        	}
        for (String h5Switch7 : (List<String>) this.gameConfig.getLogoutUrls()) {
            if (url.contains(h5Switch7)) {
                CoreUtils.logMessage(TAG, "quit to Lobby and send logout");
                this.listener.logoutAndExit();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        boolean found = false;
        CoreUtils.logMessage(TAG, "onPageFinished " + url);
        try {
            // Hide-loader entries are regular expressions matched anywhere in the URL with find.
            // An entry that fails to compile throws before any later entry is tried, and because a
            // match breaks out of the loop first, the splash is then not hidden for this page.
            for (String h5Switch : (List<String>) this.gameConfig.getHideLoaderUrls()) {
                if (Pattern.compile(h5Switch).matcher(url).find()) {
                    found = true;
                    break;
                }
            }
            if (found) {
                // Hiding waits 1.5 seconds after the page finishes; postDelayed runs PageReadyTask
                // on the UI thread.
                view.postDelayed(new PageReadyTask(this), 1500);
            }
        } catch (PatternSyntaxException e) {
        }
        // drop the history entry left behind by the blank page
        WebBackForwardList list = view.copyBackForwardList();
        // The size check and the null check together cover a current index of 0, where index -1
        // yields no item.
        if (list.getSize() > 1) {
            WebHistoryItem prev = list.getItemAtIndex(list.getCurrentIndex() - 1);
            if (prev != null && prev.getUrl().contains("about:blank")) {
                view.clearHistory();
            }
        }
    }
}
