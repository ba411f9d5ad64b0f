/*
 * Answers every JavaScript beforeunload prompt by confirming it without showing anything, so the
 * game page can always be navigated away from or replaced.
 */
package com.bralevo.nativecasino.html;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HtmlChromeClient extends WebChromeClient {
    final HTML5GameWebView view;

    HtmlChromeClient(HTML5GameWebView HTML5GameWebView) {
        this.view = HTML5GameWebView;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
        // Returning true tells the WebView the prompt was handled here.
        result.confirm();
        return true;
    }
}
