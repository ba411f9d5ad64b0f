/*
 * A libGDX Timer task that, once fired, passes its stored amount to showWin on the owning screen's
 * winAnimator.
 */
package com.bralevo.nativecasino.game.carnival;

import com.badlogic.gdx.utils.Timer.Task;

class DelayedWinShowTask extends Task {

    final FootballGameScreen owner;
    final long amount;

    DelayedWinShowTask(FootballGameScreen owner, long amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public void run() {
        owner.winAnimator.showWin(amount);
    }

}
