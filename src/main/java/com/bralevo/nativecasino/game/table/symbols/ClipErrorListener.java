/*
 * Logs a media player error for one clip request, tagged with the controller's class name and the
 * clip's path.
 */
package com.bralevo.nativecasino.game.table.symbols;

import android.media.MediaPlayer;
import android.util.Log;

import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class ClipErrorListener implements MediaPlayer.OnErrorListener {
    final WinAnimationController owner;

    final Snapshot request;

    ClipErrorListener(WinAnimationController owner, Snapshot request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.v(WinAnimationController.class.getSimpleName(), request.text + " media player error: what = " + what + " extra = " + extra);
        // Returning false leaves the error unhandled, so MediaPlayer goes on to call the
        // completion listener and the clip is cleaned up the normal way.
        return false;
    }
}
