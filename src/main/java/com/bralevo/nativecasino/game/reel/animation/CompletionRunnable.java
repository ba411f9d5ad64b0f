/*
 * Cleans up one finished clip on the application thread: drops its render layers, reports its
 * positions via onCancel, removes the snapshot and player from the owner's lists, then stops and
 * releases the player.
 */
package com.bralevo.nativecasino.game.reel.animation;

import android.media.MediaPlayer;

class CompletionRunnable implements Runnable {

    final CompletionListener listener;
    final MediaPlayer player;

    CompletionRunnable(CompletionListener listener, MediaPlayer player) {
        this.listener = listener;
        this.player = player;
    }

    @Override
    public void run() {
        listener.owner.videoRenderer.removeLayers(listener.snapshot.text);
        listener.owner.callback.onCancel(listener.snapshot.items);
        listener.owner.activeAnimations.removeValue(listener.snapshot, false);
        listener.owner.mediaPlayers.removeValue(player, false);
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
            // A player that hit an error cannot be stopped; release() still applies.
        }
        player.release();
        // Called last, after both removals, so onDismiss fires only when this was the final active
        // clip.
        listener.owner.notifyAllFinished();
    }
}
