/*
 * Completion callback for the big-win display; when that display completes, it ends the round on
 * the task's screen.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.bralevo.nativecasino.callbacks.video.Callback;

class AfterPayoutCallback implements Callback {

    final RoundEndTask roundTask;

    AfterPayoutCallback(RoundEndTask roundTask) {
        this.roundTask = roundTask;
    }

    @Override
    public void onComplete() {
        roundTask.table.finishRound();
    }
}
