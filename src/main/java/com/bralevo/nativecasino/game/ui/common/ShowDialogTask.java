/*
 * Carries the arguments for a bring-money dialog and, when run from any thread, hands them to a
 * CreateDialogTask on the activity's UI thread, which builds and shows the dialog.
 */
package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.callbacks.Scheduler;

class ShowDialogTask implements Runnable {
    final BaseGameActivity activity;
    final long tableId, roundId;
    final String title, message, buttonText;
    final Scheduler listener;

    ShowDialogTask(BaseGameActivity activity, long tableId, long roundId, String title, String message, String buttonText, Scheduler listener) {
        this.activity = activity;
        this.tableId = tableId;
        this.roundId = roundId;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.listener = listener;
    }

    @Override
    public void run() {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(new CreateDialogTask(ShowDialogTask.this));
    }
}
