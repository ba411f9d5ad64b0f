/*
 * Logs MediaPlayer errors for one sound, using the sound's text and the what and extra codes,
 * under the ReelVideoPlayer tag.
 */
package com.bralevo.nativecasino.game.horror.board.line;

import android.media.MediaPlayer;
import android.util.Log;

import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class SoundErrorListener implements MediaPlayer.OnErrorListener {

    final ReelVideoPlayer owner;
    final Snapshot sound;

    SoundErrorListener(ReelVideoPlayer owner, Snapshot sound) {
        this.owner = owner;
        this.sound = sound;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.v(ReelVideoPlayer.class.getSimpleName(), sound.text + " media player error: what = " + what + " extra = " + extra);
        // Returning false marks the error as unhandled, so MediaPlayer goes on to call its
        // completion listener if one is set.
        return false;
    }
}
