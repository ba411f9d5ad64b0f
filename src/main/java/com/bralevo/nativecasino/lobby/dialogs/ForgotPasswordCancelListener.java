/*
 * On cancel, clears the dialog's three fields, hides its date picker and tells the host the dialog
 * is gone. This leaves the same state as ForgotPasswordDialog.hide().
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.DialogInterface;

class ForgotPasswordCancelListener implements DialogInterface.OnCancelListener {
    final ForgotPasswordDialog dialog;

    ForgotPasswordCancelListener(ForgotPasswordDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialog.usernameEdit.setText("");
        dialog.birthdateEdit.setText("");
        dialog.emailEdit.setText("");
        dialog.datePickerDialog.hide();
        dialog.callbacks.onDialogHidden();
    }
}
