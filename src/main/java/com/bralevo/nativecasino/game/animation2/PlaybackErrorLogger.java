/*
 * Logs a media player error with the clip path and the error codes. Returning false lets
 * MediaPlayer go on to call its completion listener, so CompletionHandler still cleans the player
 * up.
 */
package com.bralevo.nativecasino.game.animation2;

import android.media.MediaPlayer;
import android.util.Log;

import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class PlaybackErrorLogger implements MediaPlayer.OnErrorListener {
    final SymbolAnimator owner;
    final Snapshot effect;

    PlaybackErrorLogger(SymbolAnimator owner, Snapshot effect) {
        this.owner = owner;
        this.effect = effect;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.v(SymbolAnimator.class.getSimpleName(), effect.text + " media player error: what = " + what + " extra = " + extra);
        return false;
    }
}
