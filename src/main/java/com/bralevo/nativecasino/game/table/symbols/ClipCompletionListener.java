/*
 * Takes the media player's end-of-playback notice for one clip request and hands the cleanup to
 * the libGDX render thread.
 */
package com.bralevo.nativecasino.game.table.symbols;

import android.media.MediaPlayer;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class ClipCompletionListener implements MediaPlayer.OnCompletionListener {
    final WinAnimationController owner;

    final Snapshot request;

    ClipCompletionListener(WinAnimationController owner, Snapshot request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Posting the task keeps changes to the controller's shared lists and callbacks on the
        // render thread.
        Gdx.app.postRunnable(new PlaybackCompletionTask(this, player));
    }
}
