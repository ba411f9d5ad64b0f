/*
 * Frees the owner's current media player when a mask video ends, clears that reference and, if a
 * callback exists, forwards the completion.
 */
package com.bralevo.nativecasino.game.slots.gladiator.jackpot;

import android.media.MediaPlayer;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.callbacks.video.Callback;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final MaskVideoPlayer videoPlayer;
    final Callback callback;

    CompletionListener(MaskVideoPlayer videoPlayer, Callback callback) {
        this.videoPlayer = videoPlayer;
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        videoPlayer.mediaPlayer.release();
        videoPlayer.mediaPlayer = null;
        if (callback != null) {
            // Posting through Gdx.app runs onComplete on the render thread rather than the media
            // player's callback thread.
            Gdx.app.postRunnable(new CompletionRunnable(this));
        }
    }

}
