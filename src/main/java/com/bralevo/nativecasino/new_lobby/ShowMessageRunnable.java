/*
 * Runnable that, when run, shows its message in a web dialog from the dialog factory, with null as
 * the third argument and the flags false, true, true.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;

class ShowMessageRunnable implements Runnable {

    final LobbyActivity activity;
    final String message;

    ShowMessageRunnable(LobbyActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run () {
        DialogFactory.showWebDialog(activity, message, null, false, true, true).show();
    }
}
