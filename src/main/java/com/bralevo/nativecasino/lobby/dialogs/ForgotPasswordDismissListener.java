/*
 * On dismiss, clears the dialog's three fields, hides its date picker and tells the host the
 * dialog is gone. This is the same reset that hide() and the cancel listener perform.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.DialogInterface;

class ForgotPasswordDismissListener implements DialogInterface.OnDismissListener {
    final ForgotPasswordDialog dialog;

    ForgotPasswordDismissListener(ForgotPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.usernameEdit.setText("");
        dialog.birthdateEdit.setText("");
        dialog.emailEdit.setText("");
        dialog.datePickerDialog.hide();
        dialog.callbacks.onDialogHidden();
    }
}
