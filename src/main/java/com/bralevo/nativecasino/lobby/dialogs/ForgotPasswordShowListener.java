/*
 * Hides the soft keyboard as soon as the date picker appears, so it does not cover the picker.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.DialogInterface;

class ForgotPasswordShowListener implements DialogInterface.OnShowListener {
    final ForgotPasswordDialog dialog;

    ForgotPasswordShowListener(ForgotPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.hideKeyboard();
    }
}
