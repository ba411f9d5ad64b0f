/*
 * Visibility callback that opens the login dialog each time it fires, whatever isVisible is. It
 * reaches the activity through the owning ShowPasswordEmailRunnable.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.lobby.dialogs.DialogType;

class LoginAfterDialogCallback implements VisibilityListener {

    final ShowPasswordEmailRunnable parent;

    LoginAfterDialogCallback(ShowPasswordEmailRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onToggle(boolean isVisible) {
        parent.activity.showLoginDialog(DialogType.Login);
    }
}
