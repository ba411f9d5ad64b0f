/*
 * Media player error listener that logs the snapshot's text with the what and extra codes at
 * verbose level, tagged with ReelWinAnimator's simple name.
 */
package com.bralevo.nativecasino.game.stage.reel;

import android.media.MediaPlayer;
import android.util.Log;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final ReelWinAnimator owner;
    final Snapshot event;

    PlayerErrorListener(ReelWinAnimator owner, Snapshot event) {
        this.owner = owner;
        this.event = event;

    }
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        Log.v(ReelWinAnimator.class.getSimpleName(),
                event.text + " media player error: what = "
                        + what + " extra = " + extra);
        // Returning false reports the error as unhandled, so MediaPlayer then calls its
        // OnCompletionListener.
        return false;
    }
}
