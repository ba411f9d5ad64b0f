/*
 * When the change-password dialog is dismissed, logs the event, clears the three password fields
 * and calls the host listener's onDismissed.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.DialogInterface;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

class ChangePasswordDismissListener implements DialogInterface.OnDismissListener {
    final ChangePasswordDialog dialog;

    ChangePasswordDismissListener(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        CoreUtils.logMessage("ChangePasswordDialog", "onDismiss");
        // The dialog's own buttons only hide it, so this runs only when something dismisses the
        // dialog.
        dialog.oldPasswordEdit.setText("");
        dialog.newPasswordEdit.setText("");
        dialog.confirmPasswordEdit.setText("");
        dialog.listener.onDismissed();
    }
}
