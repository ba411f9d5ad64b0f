/*
 * On the UI thread, loads the real-game URL, closes the login dialog and reapplies hideSystemUi.
 */
package com.bralevo.nativecasino.html;

class LoadUrlTask implements Runnable {
    final LoadGameUrlCallback callback;
    final String url;

    LoadUrlTask(LoadGameUrlCallback loadGameUrlCallback, String str) {
        this.callback = loadGameUrlCallback;
        this.url = str;
    }

    @Override
    public void run() {
        this.callback.activity.webView.loadUrl(this.url);
        this.callback.activity.loadingDialog.dismiss();
        this.callback.activity.hideSystemUi();
    }
}
