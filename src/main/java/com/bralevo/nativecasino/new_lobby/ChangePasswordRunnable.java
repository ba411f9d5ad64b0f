/*
 * Runnable that, when run, asks the lobby activity to open its login dialog in change-password
 * mode.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.lobby.dialogs.DialogType;

class ChangePasswordRunnable implements Runnable {

    final LobbyActivity activity;

    ChangePasswordRunnable(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showLoginDialog(DialogType.ChangePassword);
    }
}
