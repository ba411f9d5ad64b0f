/*
 * Reacts to the broken-game message dialog: when it reports being shown, it asks the activity's
 * gateway connection to launch the next game; a false toggle does nothing.
 */
package com.bralevo.nativecasino.html;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

class BrokenGameDialogCallback implements VisibilityListener {
    final ShowBrokenGameDialogTask task;

    BrokenGameDialogCallback(ShowBrokenGameDialogTask showBrokenGameDialogTask) {
        this.task = showBrokenGameDialogTask;
    }

    @Override
    public void onToggle(boolean isShown) {
        if (isShown) {
            this.task.activity.gatewayConnection.launchNextGame();
        }
    }
}
