/*
 * Timer task scheduled 500 ms after a submit. It runs on the Timer's thread, so it hands the
 * button re-enable to the UI thread.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import java.util.TimerTask;

class ResetFormTask extends TimerTask {
    final ForgotPasswordDialog dialog;

    ResetFormTask(ForgotPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.activity.runOnUiThread(new ResetFormRunnable(this));
    }
}
