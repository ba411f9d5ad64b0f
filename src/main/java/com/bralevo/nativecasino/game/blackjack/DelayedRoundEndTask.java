/*
 * Timer task that ends the round on the task's screen; RoundEndTask schedules it when no win
 * display runs.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.badlogic.gdx.utils.Timer.Task;

class DelayedRoundEndTask extends Task {

    final RoundEndTask roundTask;

    DelayedRoundEndTask(RoundEndTask roundTask) {
        this.roundTask = roundTask;
    }

    @Override
    public void run() {
        roundTask.table.finishRound();
    }

}
