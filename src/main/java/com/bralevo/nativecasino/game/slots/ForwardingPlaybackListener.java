package com.bralevo.nativecasino.game.slots;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.widget.animation.ListListener;

/**
 * Listener for the presentation of the scatter. Forwards the events to the configuration
 * listener and finishes the sequence on the render thread when the presentation completes.
 *
 */
class ForwardingPlaybackListener implements ListListener {

    final ResultPlaybackController playback;

    ForwardingPlaybackListener(ResultPlaybackController playback) {
        this.playback = playback;
    }

    /**
     * Forward the event to the controller listener
     */
    @Override
    public void onSubmit(Array path) {
        // Unlike PlaybackListener, this has no autoPlayEnabled check; every event goes to config.
        playback.config.selectSlots(path);
    }

    /**
     * Forward the event to the controller listener
     */
    @Override
    public void onCancel(Array path) {
        playback.config.deselectSlots(path);
    }

    /**
     * Defer finishing the sequence to the render thread
     */
    @Override
    public void onDismiss() {
        // finishOnStop runs on the render thread and, with no callback set, restarts the sequence.
        Gdx.app.postRunnable(new FinishRunnable(this));
    }
}
