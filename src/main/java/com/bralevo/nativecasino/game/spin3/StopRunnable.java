/*
 * Ends the sequencer's presentation on the render thread after a scatter or feature display is
 * dismissed.
 */
package com.bralevo.nativecasino.game.spin3;

class StopRunnable implements Runnable {
    final StopListener listener;

    StopRunnable(final StopListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.sequencer.finishSequence();
    }
}
