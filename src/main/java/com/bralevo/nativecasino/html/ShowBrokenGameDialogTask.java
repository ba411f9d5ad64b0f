/*
 * Shows the broken-game message with no title; BrokenGameDialogCallback launches the next game
 * once the dialog reports it is shown. The dialog is not stored on the activity, so nothing here
 * prevents showing it twice.
 */
package com.bralevo.nativecasino.html;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;

class ShowBrokenGameDialogTask implements Runnable {
    final HtmlGameActivity activity;

    ShowBrokenGameDialogTask(HtmlGameActivity htmlGameActivity) {
        this.activity = htmlGameActivity;
    }

    @Override
    public void run() {
        DialogFactory.showMessageWithCallback(this.activity, DialogType2.BROKEN_GAME,
                this.activity.getString(R.string.You_have_a_broken_game_to_finish),
                null,
                new BrokenGameDialogCallback(this)
        ).show();
    }
}
