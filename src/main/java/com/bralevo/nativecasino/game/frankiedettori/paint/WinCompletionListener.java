/*
 * MediaPlayer completion hook for one entry; it posts a WinCompletionTask so cleanup runs on the
 * render thread rather than the player's callback thread.
 */
package com.bralevo.nativecasino.game.frankiedettori.paint;

import android.media.MediaPlayer;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class WinCompletionListener implements MediaPlayer.OnCompletionListener {
    final ReelWinAnimator owner;
    final Snapshot entry;

    WinCompletionListener(ReelWinAnimator owner, Snapshot entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        Gdx.app.postRunnable(new WinCompletionTask(this, mediaPlayer));
    }
}
