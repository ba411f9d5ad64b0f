/*
 * Moves media completion onto the libGDX application thread: onCompletion only posts a
 * CompletionRunnable carrying this listener and the player, and that runnable is what changes the
 * owner's shared lists.
 */
package com.bralevo.nativecasino.game.reel.animation;

import android.media.MediaPlayer;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final SymbolAnimationPlayer owner;
    final Snapshot snapshot;

    CompletionListener(SymbolAnimationPlayer owner, Snapshot snapshot) {
        this.owner = owner;
        this.snapshot = snapshot;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        Gdx.app.postRunnable(new CompletionRunnable(this, player));
    }
}
