/*
 * Runs the sequencer's current step on the render thread; startSpin posts it.
 */
package com.bralevo.nativecasino.game.spin3;

class StepRunnable implements Runnable {
    final SpinSequencer sequencer;

    StepRunnable(final SpinSequencer sequencer) {
        this.sequencer = sequencer;
    }

    @Override
    public void run() {
        sequencer.runStep();
    }
}
