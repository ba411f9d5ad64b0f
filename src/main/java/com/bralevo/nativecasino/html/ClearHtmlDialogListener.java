/*
 * Nulls the activity's errorDialog when that message dialog is dismissed, letting
 * ShowHtmlDialogTask open a dialog of the same type again.
 */
package com.bralevo.nativecasino.html;

import android.content.DialogInterface;

class ClearHtmlDialogListener implements DialogInterface.OnDismissListener {
    final ShowHtmlDialogTask task;

    ClearHtmlDialogListener(ShowHtmlDialogTask showHtmlDialogTask) {
        this.task = showHtmlDialogTask;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.task.activity.errorDialog = null;
    }
}
