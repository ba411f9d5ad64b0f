/*
 * Reopens the login screen on the lobby activity whenever the error dialog of its
 * ErrorDialogRunner is dismissed, for any reason.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.DialogInterface;

class ErrorDismissListener implements DialogInterface.OnDismissListener {

    final ErrorDialogRunner errorTask;

    ErrorDismissListener(ErrorDialogRunner errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        errorTask.lobbyActivity.showLogin();
    }

}
