/*
 * Runs on the render thread after a player completes. For a non-looping sound it removes the
 * sound's video layers, cancels its items with the listener, drops the entry and the player from
 * the owner's lists, then stops and releases the player; looping or not, it then calls
 * notifyFinished.
 */
package com.bralevo.nativecasino.game.horror.board.line;

import android.media.MediaPlayer;

class SoundStopTask implements Runnable {

    final SoundCompletionListener completionListener;
    final MediaPlayer player;

    SoundStopTask(SoundCompletionListener completionListener, MediaPlayer player) {
        this.completionListener = completionListener;
        this.player = player;
    }

    @Override
    public void run() {

        if (!completionListener.looping) {
            completionListener.owner.videoManager.removeLayers(completionListener.sound.text);

            completionListener.owner.listener.onCancel(completionListener.sound.items);
            // libGDX Array.removeValue with identity false matches by equals(), and only the first
            // match is removed.
            completionListener.owner.entries.removeValue(completionListener.sound, false);
            completionListener.owner.players.removeValue(player, false);
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // The player is in a state where stop() is not allowed; release() still applies.
            }
            player.release();
        }

        completionListener.owner.notifyFinished();
    }
}
