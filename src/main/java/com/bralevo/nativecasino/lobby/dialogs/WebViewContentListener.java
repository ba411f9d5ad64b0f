/*
 * Loads fixed HTML into a web view each time its dialog is shown, and empties the view when the
 * dialog is hidden. onShow clears history first, so back navigation cannot reach earlier pages.
 * onHide clears the cache, disk files included, and loads about:blank.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import com.bralevo.nativecasino.common.activity.utils.CustomWebView;
import com.bralevo.nativecasino.common.activity.utils.VisibilityListener;

final class WebViewContentListener implements VisibilityListener {

    private final CustomWebView webView;
    private final String htmlContent;

    WebViewContentListener(final CustomWebView webView, final String htmlContent) {
        super();
        this.webView = webView;
        this.htmlContent = htmlContent;
    }

    @Override
    public void onShow() {
        webView.clearHistory();
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
    }

    @Override
    public void onHide() {
        webView.clearCache(true);
        webView.loadUrl("about:blank");
    }
}
