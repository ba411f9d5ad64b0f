/*
 * Posted by startPlayback to present the first win line on the render thread after stepIndex is
 * reset to 0.
 */
package com.bralevo.nativecasino.game.slots;

class PlaybackStepRunnable implements Runnable {

    final ResultPlaybackController playback;

    PlaybackStepRunnable(ResultPlaybackController playback) {
        this.playback = playback;
    }

    @Override
    public void run() {
        playback.playNextStep();
    }
}
