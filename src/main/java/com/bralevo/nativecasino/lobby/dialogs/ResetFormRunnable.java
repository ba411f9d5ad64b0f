/*
 * Re-enables the dialog's buttons; it is posted to the UI thread by ResetFormTask.
 */
package com.bralevo.nativecasino.lobby.dialogs;

class ResetFormRunnable implements Runnable {
    final ResetFormTask task;

    ResetFormRunnable(ResetFormTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.enableButtons();
    }
}
