/*
 * Logs a player error at verbose level with the entry's surface id and the what and extra codes.
 */
package com.bralevo.nativecasino.game.frankiedettori.paint;

import android.media.MediaPlayer;
import android.util.Log;

import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class WinErrorListener implements MediaPlayer.OnErrorListener {
    final ReelWinAnimator owner;
    final Snapshot entry;

    WinErrorListener(ReelWinAnimator owner, Snapshot entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.v(ReelWinAnimator.class.getSimpleName(), entry.text + " media player error: what = " + what + " extra = " + extra);
        // Returning false leaves the error unhandled, so Android then calls the completion
        // listener and the entry is cleaned up like a finished video.
        return false;
    }
}
