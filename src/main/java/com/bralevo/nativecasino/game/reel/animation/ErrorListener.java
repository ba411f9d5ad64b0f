/*
 * Logs a symbol clip's playback error together with the clip path. Returning false marks the error
 * as unhandled, so MediaPlayer then calls the completion listener, whose runnable does the
 * cleanup.
 */
package com.bralevo.nativecasino.game.reel.animation;

import android.media.MediaPlayer;
import android.util.Log;

import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class ErrorListener implements MediaPlayer.OnErrorListener {

    final SymbolAnimationPlayer owner;
    final Snapshot snapshot;

    ErrorListener(SymbolAnimationPlayer owner, Snapshot snapshot) {
        this.owner = owner;
        this.snapshot = snapshot;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        Log.v(SymbolAnimationPlayer.class.getSimpleName(),
                snapshot.text + " media player error: what = " + what + " extra = " + extra);
        return false;
    }
}
