/*
 * Builds a game dialog through DialogFactory for a table, flag and state listener and shows it.
 * Unlike the other dialog tasks here, it stores no reference on the activity, so nothing here
 * stops a second run from showing another.
 */
package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.callbacks.StateListener;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;

class ShowLobbyDialogTask implements Runnable {
    final BaseGameActivity activity;
    final long tableId;
    final boolean flag;
    final StateListener callback;

    ShowLobbyDialogTask(BaseGameActivity activity, long tableId, boolean flag, StateListener callback) {
        this.activity = activity;
        this.tableId = tableId;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void run() {
        DialogFactory.showGameDialog(this.activity, this.tableId, this.flag, this.callback).show();
    }
}
