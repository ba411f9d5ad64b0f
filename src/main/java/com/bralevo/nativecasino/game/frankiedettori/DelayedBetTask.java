/*
 * Timer task that, when it fires, passes its stored index to the stage's reel view as the
 * spins-left value; GameStage.scheduleReelStop queues it 0.1 seconds ahead.
 */
package com.bralevo.nativecasino.game.frankiedettori;

import com.badlogic.gdx.utils.Timer;

class DelayedBetTask extends Timer.Task {

    final GameStage stage;
    final int index;

    DelayedBetTask(GameStage stage, int index) {
        this.stage = stage;
        this.index = index;
    }

    @Override
    public void run() {
        stage.reelBoard.setSpinsLeft(index);
    }
}
