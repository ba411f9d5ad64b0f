/*
 * Shows the ChangePasswordDialog held in infoDialog on the UI thread; HtmlGameActivity.hideLoading
 * posts it.
 */
package com.bralevo.nativecasino.html;

class ShowInfoTask implements Runnable {
    final HtmlGameActivity activity;

    ShowInfoTask(HtmlGameActivity htmlGameActivity) {
        this.activity = htmlGameActivity;
    }

    @Override
    public void run() {
        this.activity.infoDialog.show();
    }
}
