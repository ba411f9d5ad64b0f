/*
 * Runnable that clears loading and shows a cancelable dialog telling the user to check their email
 * for a password. The login dialog reopens once that dialog's callback fires.
 */
package com.bralevo.nativecasino.new_lobby;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;

class ShowPasswordEmailRunnable implements Runnable {

    final LobbyActivity activity;

    ShowPasswordEmailRunnable(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run () {
        // Loading is cleared before the dialog appears. The dialog's title is the empty string.
        activity.clearLoading();
        DialogFactory.showMessageWithCallback(
                activity,
                DialogType2.OK_CANCELABLE,
                activity.getString(R.string.check_email_for_password),
                "",
                new LoginAfterDialogCallback(this)).show();
    }
}
