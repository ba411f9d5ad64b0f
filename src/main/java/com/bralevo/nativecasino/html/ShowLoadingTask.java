/*
 * Shows the login dialog on the UI thread; showLoginDialog posts it when no session is logged in.
 */
package com.bralevo.nativecasino.html;

class ShowLoadingTask implements Runnable {
    final HtmlGameActivity activity;

    ShowLoadingTask(HtmlGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadingDialog.show();
    }
}
