/*
 * Moves the sequencer to its next win line and runs that step; ReelListener posts it on dismissal.
 */
package com.bralevo.nativecasino.game.spin3;

class AdvanceRunnable implements Runnable {
    final ReelListener listener;

    AdvanceRunnable(final ReelListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.sequencer.stepIndex++;
        listener.sequencer.runStep();
    }
}
