/*
 * Clears the activity's progressDialog reference once the bring-money dialog built by
 * CreateDialogTask is dismissed, reaching the activity through that task's ShowDialogTask parent.
 */
package com.bralevo.nativecasino.game.ui.common;

import android.content.DialogInterface;

class ClearDialogListener2 implements DialogInterface.OnDismissListener {
    final CreateDialogTask task;

    ClearDialogListener2(CreateDialogTask createDialogTask) {
        this.task = createDialogTask;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.task.parent.activity.progressDialog = null;
    }
}
