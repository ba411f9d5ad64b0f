/*
 * Runs on the UI thread, posted by ShowDialogTask, to build the bring-money dialog from the parent
 * task's table, round, text and listener values and show it.
 */
package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;

class CreateDialogTask implements Runnable {
    final ShowDialogTask parent;

    CreateDialogTask(ShowDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.progressDialog = DialogFactory.showBringMoneyDialog(parent.activity, parent.tableId, parent.roundId, parent.title, parent.message, parent.buttonText, parent.listener);
        // The listener is attached before show, so a dismissal sets progressDialog back to null.
        this.parent.activity.progressDialog.setOnDismissListener(new ClearDialogListener2(this));
        this.parent.activity.progressDialog.show();
    }
}
