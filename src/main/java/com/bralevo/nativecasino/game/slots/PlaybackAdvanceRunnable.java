/*
 * Runs on the render thread after a single win line presentation is dismissed.
 */
package com.bralevo.nativecasino.game.slots;

class PlaybackAdvanceRunnable implements Runnable {
    final PlaybackListener listener;

    PlaybackAdvanceRunnable(PlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // stepIndex must advance first, since playNextStep uses it to pick the next line or
        // finish.
        this.listener.playback.stepIndex++;
        this.listener.playback.playNextStep();
    }
}
