/*
 * When a presenter's video player finishes, this queues a PlayerReleaseTask on the libGDX
 * rendering thread, where the player is removed and released.
 */
package com.bralevo.nativecasino.game.winline.animation;

import android.media.MediaPlayer;

import com.badlogic.gdx.Gdx;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoWinPresenter presenter;

    PlaybackCompletionListener(VideoWinPresenter vwp) {
        presenter = vwp;
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        Gdx.app.postRunnable(new PlayerReleaseTask(this, mp));
    }
}
