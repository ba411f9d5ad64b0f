/*
 * Logs MediaPlayer errors from synchronous playback at verbose level, with the owner's asset path.
 */
package com.bralevo.nativecasino.callbacks.video;

import android.media.MediaPlayer;
import android.util.Log;

class ErrorLogger implements MediaPlayer.OnErrorListener {
    final VideoPlayer owner;

    ErrorLogger(VideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.v(VideoPlayer.class.getSimpleName(), owner.path + " media player error: what = " + what +
                " extra = " + extra);
        // Returning false marks the error unhandled, so MediaPlayer then calls the completion
        // listener, which tears playback down.
        return false;
    }
}
