/*
 * Popup callback for the you-win display; when the popup is done, it ends the round on the task's
 * screen.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class AfterRoundCallback implements PopupCallback {

    final RoundEndTask roundTask;

    AfterRoundCallback(RoundEndTask roundTask) {
        this.roundTask = roundTask;
    }

    @Override
    public void onDone() {
        roundTask.table.finishRound();
    }

}
