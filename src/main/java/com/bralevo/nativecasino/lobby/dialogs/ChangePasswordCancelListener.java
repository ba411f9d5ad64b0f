/*
 * When the change-password dialog is cancelled, logs the event, clears all three password fields
 * and tells the host listener through onCancelled.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.DialogInterface;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

class ChangePasswordCancelListener implements DialogInterface.OnCancelListener {
    final ChangePasswordDialog dialog;

    ChangePasswordCancelListener(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The dialog turns off back-key and outside-touch cancelling, so neither of those triggers
        // this method.
        CoreUtils.logMessage("ChangePasswordDialog", "onCancel");

        dialog.oldPasswordEdit.setText("");
        dialog.newPasswordEdit.setText("");
        dialog.confirmPasswordEdit.setText("");
        dialog.listener.onCancelled();
    }
}
