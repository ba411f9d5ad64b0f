package com.bralevo.nativecasino.game.slots;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.widget.animation.ListListener;

/**
 * Listener for the presentation of a single win line. While the controller is active,
 * events that contain the index 7 are handled by the result view; all other events are
 * forwarded to the configuration listener.
 */
class PlaybackListener implements ListListener {

    final ResultPlaybackController playback;

    PlaybackListener(ResultPlaybackController playback) {
        this.playback = playback;
    }

    /**
     * Hides the highlight of the result view for index 7 while active, otherwise forwards the event.
     */
    @Override
    public void onSubmit(Array path) {
        // With identity comparison, Integer.valueOf(7) matches autoboxed 7s because small Integer
        // values are cached. Events are intercepted only while autoPlayEnabled is true.
        if (playback.autoPlayEnabled && path.contains(Integer.valueOf(7), true)) {
            playback.resultView.hideHighlight();
        } else {
            playback.config.selectSlots(path);
        }
    }

    /**
     * Refreshes the cells of the result view for index 7 while active, otherwise forwards the event.
     */
    @Override
    public void onCancel(Array path) {
        if (playback.autoPlayEnabled && path.contains(Integer.valueOf(7), true)) {
            playback.resultView.refreshCells();
        } else {
            playback.config.deselectSlots(path);
        }
    }

    /**
     * Advances to the next win line on the render thread.
     */
    @Override
    public void onDismiss() {
        // The advance is posted rather than run inline, so the next win line starts after this
        // dismiss callback returns.
        Gdx.app.postRunnable(new PlaybackAdvanceRunnable(this));
    }
}
