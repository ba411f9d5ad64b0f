/*
 * Shows the broken-game message on the lobby activity when run, with no title, and attaches a
 * BrokenGameCallback so that confirming starts the controller's next pending game.
 */
package com.bralevo.nativecasino.new_lobby;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;

class BrokenGameDialogRunner implements Runnable {

    final LobbyActivity lobbyActivity;

    BrokenGameDialogRunner(LobbyActivity lobbyActivity) {
        this.lobbyActivity = lobbyActivity;
    }

    @Override
    public void run() {
        DialogFactory.showMessageWithCallback(lobbyActivity, DialogType2.BROKEN_GAME,
                lobbyActivity.getString(R.string.You_have_a_broken_game_to_finish), null,
                new BrokenGameCallback(this)).show();
    }

}
