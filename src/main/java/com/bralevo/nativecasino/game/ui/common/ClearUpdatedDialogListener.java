/*
 * Clears the activity's progressDialog reference when the info dialog shown by UpdateDialogTask is
 * dismissed, so that task's next run finds no current dialog.
 */
package com.bralevo.nativecasino.game.ui.common;

import android.content.DialogInterface;

class ClearUpdatedDialogListener implements DialogInterface.OnDismissListener {
    final UpdateDialogTask task;

    ClearUpdatedDialogListener(UpdateDialogTask updateDialogTask) {
        this.task = updateDialogTask;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.task.activity.progressDialog = null;
    }
}
