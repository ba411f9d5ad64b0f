/*
 * Starts a mask video as soon as its media player finishes the asynchronous preparation begun in
 * MaskVideoPlayer.play.
 */
package com.bralevo.nativecasino.game.slots.gladiator.jackpot;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final MaskVideoPlayer videoPlayer;

    PreparedListener(MaskVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
