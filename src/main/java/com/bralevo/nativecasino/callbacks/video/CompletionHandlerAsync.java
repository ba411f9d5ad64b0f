/*
 * Ends playback started by VideoPlayer.startPlaybackAsync, and is also called directly when that
 * start fails. Non-looping owners are hidden, lose their renderer layers unless flagged as
 * playing, and release their player, and any callback is then posted to the libGDX thread.
 */
package com.bralevo.nativecasino.callbacks.video;

import android.media.MediaPlayer;

import com.badlogic.gdx.Gdx;

class CompletionHandlerAsync implements MediaPlayer.OnCompletionListener {

    final VideoPlayer owner;
    final Callback callback;

    CompletionHandlerAsync(VideoPlayer owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (!owner.looping) {
            owner.setVisible(false);
            if(!owner.playing)
                owner.renderer.removeLayers(owner.path);
            owner.player.release();
            // Nulling the field lets stop and releasePlayer skip the player that was already
            // released.
            owner.player = null;
        }
        if (callback != null)
            Gdx.app.postRunnable(new CallbackRunnableAsync(this));

    }
}
