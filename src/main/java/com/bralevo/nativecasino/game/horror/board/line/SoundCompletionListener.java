/*
 * Receives the Android MediaPlayer completion callback and hands the cleanup to SoundStopTask
 * through Gdx.app.postRunnable, so the owner's lists and listener are changed on the libGDX render
 * thread.
 */
package com.bralevo.nativecasino.game.horror.board.line;

import android.media.MediaPlayer;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {

    final ReelVideoPlayer owner;
    /**
     * Read by SoundStopTask: when true, the player is kept and only notifyFinished runs.
     */
    final boolean looping;
    final Snapshot sound;

    SoundCompletionListener(ReelVideoPlayer owner, boolean looping, Snapshot sound) {
        this.owner = owner;
        this.looping = looping;
        this.sound = sound;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        Gdx.app.postRunnable(new SoundStopTask(this, mp));
    }
}
