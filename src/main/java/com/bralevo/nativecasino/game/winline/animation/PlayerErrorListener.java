/*
 * Logs media player errors for one video file under the presenter's class name.
 */
package com.bralevo.nativecasino.game.winline.animation;

import android.media.MediaPlayer;
import android.util.Log;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    final VideoWinPresenter presenter;
    final String fileName;

    PlayerErrorListener(VideoWinPresenter presenter, String fileName) {
        this.presenter = presenter;
        this.fileName = fileName;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.v(VideoWinPresenter.class.getSimpleName(),
                fileName + " media player error: what = " + what + " extra = " + extra);
        // Returning false tells MediaPlayer the error is unhandled, so it then calls the
        // completion listener, which releases the player.
        return false;
    }
}
