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
        // Removed first, so isIdle sees one fewer player when notifyIfIdle runs last. The list
        // compares by equals.
        listener.presenter.players.removeValue(player, false);
        player.stop();
        player.release();
        listener.presenter.notifyIfIdle();
    }
}
