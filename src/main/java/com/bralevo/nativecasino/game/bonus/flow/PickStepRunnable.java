/*
 * Runs BonusPick.step on the render thread, starting win-line playback from the current step.
 */
package com.bralevo.nativecasino.game.bonus.flow;

class PickStepRunnable implements Runnable {
    final BonusPick pick;

    PickStepRunnable(BonusPick pick) {
        this.pick = pick;
    }

    @Override
    public void run() {
        pick.step();
    }
}
