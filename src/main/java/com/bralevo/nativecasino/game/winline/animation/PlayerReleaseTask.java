/*
 * Runs on the rendering thread after a video ends. It drops the player from the presenter's list,
 * stops and releases it, then lets the presenter dismiss if nothing else plays.
 */
package com.bralevo.nativecasino.game.winline.animation;

import android.media.MediaPlayer;

class PlayerReleaseTask implements Runnable {

    final PlaybackCompletionListener listener;
    final MediaPlayer player;

    PlayerReleaseTask(PlaybackCompletionListener listener, MediaPlayer player) {
        this.listener = listener;
        this.player = player;
    }

    @Override
    public void run() {
        listener.presenter.players.removeValue(player, false);
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
            // A player that hit an error cannot be stopped; release() still applies.
        }
        player.release();
        // This must follow the removal, or the player would still count and keep the presenter
        // from being idle.
        listener.presenter.notifyIfIdle();
    }
}
