/*
 * Starts a MediaPlayer as soon as the player reports that preparation is complete.
 */
package com.bralevo.nativecasino.game.jackpot;

import android.media.MediaPlayer;

class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    final JackpotGrid grid;

    PlaybackStartListener(JackpotGrid grid) {
        this.grid = grid;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
