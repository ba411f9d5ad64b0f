/*
 * Receives the end of a clip from MediaPlayer and posts a PlaybackFinisher to the render loop. The
 * cleanup and listener calls therefore run on the render thread, carrying the owner, the looping
 * flag and the clip's Snapshot with them.
 */
package com.bralevo.nativecasino.game.animation2;

import android.media.MediaPlayer;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class CompletionHandler implements MediaPlayer.OnCompletionListener {
    final SymbolAnimator owner;
    final boolean looping;
    final Snapshot effect;

    CompletionHandler(SymbolAnimator owner, boolean looping, Snapshot effect) {
        this.owner = owner;
        this.looping = looping;
        this.effect = effect;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Gdx.app.postRunnable(new PlaybackFinisher(this, mp));
    }
}
