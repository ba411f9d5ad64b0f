/*
 * Reopens the login dialog whenever the check-email message toggles, whichever way isShown goes.
 */
package com.bralevo.nativecasino.html;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

class PasswordDialogCallback implements VisibilityListener {
    final ShowPasswordDialogTask task;

    PasswordDialogCallback(ShowPasswordDialogTask showPasswordDialogTask) {
        this.task = showPasswordDialogTask;
    }

    @Override
    public void onToggle(boolean isShown) {
        this.task.activity.loadingDialog.show();
    }
}
