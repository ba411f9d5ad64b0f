/*
 * Posted to the render thread when the scatter presentation is dismissed; it ends playback through
 * finishOnStop.
 */
package com.bralevo.nativecasino.game.slots;

class FinishRunnable implements Runnable {

    final ForwardingPlaybackListener listener;

    FinishRunnable(ForwardingPlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.playback.finishOnStop();
    }
}
