/*
 * Replaces the forgot-password dialog with a check-email message that has an empty title;
 * whichever way that message toggles, PasswordDialogCallback brings the login dialog back.
 */
package com.bralevo.nativecasino.html;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;

class ShowPasswordDialogTask implements Runnable {
    final HtmlGameActivity activity;

    ShowPasswordDialogTask(HtmlGameActivity htmlGameActivity) {
        this.activity = htmlGameActivity;
    }

    @Override
    public void run() {
        this.activity.passwordDialog.hide();
        DialogFactory.showMessageWithCallback(this.activity, DialogType2.OK_CANCELABLE,
                this.activity.getString(R.string.check_email_for_password),
                "",
                new PasswordDialogCallback(this)
        ).show();
    }
}
