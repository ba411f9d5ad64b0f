/*
 * Shows an info message dialog and records it as the activity's progressDialog, unless the current
 * progressDialog already has the same getParent value as the new one.
 */
package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;

class UpdateDialogTask implements Runnable {
    final BaseGameActivity activity;
    final String title, message;

    UpdateDialogTask(BaseGameActivity activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        VisibilityDialog tempDialog = DialogFactory.showInfoMessage(activity, title, message);
        // The new dialog is always built before this check; when a dialog with the same getParent
        // value is still referenced, the new one is dropped without being shown.
        if (this.activity.progressDialog == null || this.activity.progressDialog.getParent() != tempDialog.getParent()) {
            this.activity.progressDialog = tempDialog;
            this.activity.progressDialog.setOnDismissListener(new ClearUpdatedDialogListener(UpdateDialogTask.this));
            this.activity.progressDialog.show();
        }
    }
}
