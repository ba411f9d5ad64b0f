/*
 * Runnable that holds a title, a message and an optional visibility callback, and shows them in a
 * cancelable OK dialog on the lobby activity when run.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;

class ShowDialogRunnable implements Runnable {

    final LobbyActivity activity;
    final String title;
    final String message;
    final VisibilityListener callback;

    ShowDialogRunnable(LobbyActivity activity, String title, String message, VisibilityListener callback) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run () {
        // The factory takes the message before the title, the reverse of this class's constructor
        // order. Swapping them would show the title as the body text.
        DialogFactory.showMessageWithCallback(
                activity,
                DialogType2.OK_CANCELABLE,
                message,
                title,
                callback).show();
    }
}
