/*
 * A libGDX Timer task that, once fired, passes its stored amount to showYouWin on the owning
 * screen's reelController stage.
 */
package com.bralevo.nativecasino.game.carnival;

import com.badlogic.gdx.utils.Timer.Task;

class DelayedReelStopTask extends Task {

    final FootballGameScreen owner;
    final long amount;

    DelayedReelStopTask(FootballGameScreen owner, long amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public void run() {
        owner.reelController.showYouWin(amount);
    }

}
