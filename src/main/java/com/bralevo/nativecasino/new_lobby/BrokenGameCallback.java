/*
 * Handles the answer to the broken-game dialog: when the player confirms (checked is true), the
 * lobby's controller pops its next pending game and logs in to play it; any other answer does
 * nothing.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

class BrokenGameCallback implements VisibilityListener {

    final BrokenGameDialogRunner brokenGameTask;

    BrokenGameCallback(BrokenGameDialogRunner brokenGameTask) {
        this.brokenGameTask = brokenGameTask;
    }

    @Override
    public void onToggle(boolean checked) {
        if (checked) {
            brokenGameTask.lobbyActivity.gameController.playNextPending();
        }
    }

}
