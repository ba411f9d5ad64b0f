package com.bralevo.nativecasino.new_lobby;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 *  Silently confirm that it is OK for the html page to exit
 */
class ConfirmUnloadChromeClient extends WebChromeClient {
    final CashierFragment fragment;

    ConfirmUnloadChromeClient(CashierFragment f) {
        fragment = f;
    }
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        // Confirming and returning true skips the default beforeunload dialog, so the page always
        // unloads.
        result.confirm();
        return true;
    }
}
