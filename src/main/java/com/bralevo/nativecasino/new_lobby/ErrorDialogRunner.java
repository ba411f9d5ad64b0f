/*
 * Shows a cancelable dialog for a server error code, titled with the Error string; the text is
 * looked up from the code through ErrorMessages. However the dialog is closed, the player is sent
 * to the login screen.
 */
package com.bralevo.nativecasino.new_lobby;

import android.app.Dialog;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.utils.ErrorMessages;

class ErrorDialogRunner implements Runnable {

    final LobbyActivity lobbyActivity;
    final int errorCode;

    ErrorDialogRunner(LobbyActivity lobbyActivity, int errorCode) {
        this.lobbyActivity = lobbyActivity;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        Dialog dialog = DialogFactory.showMessageWithCallback(lobbyActivity, DialogType2.OK_CANCELABLE,
                        ErrorMessages.getErrorMessage(lobbyActivity.getApplicationContext(), errorCode),
                        lobbyActivity.getString(R.string.Error), null);
        // Every dismissal, whether by OK or by cancelling, goes through ErrorDismissListener,
        // which reopens the login screen.
        dialog.setOnDismissListener(new ErrorDismissListener(this));
        dialog.show();
    }

}
