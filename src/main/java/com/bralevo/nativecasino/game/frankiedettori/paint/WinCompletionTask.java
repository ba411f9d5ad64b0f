/*
 * Render-thread cleanup for one finished video: removes its renderer layers, reports its cells via
 * onCancel, drops the entry and player, then stops and releases the player.
 */
package com.bralevo.nativecasino.game.frankiedettori.paint;

import android.media.MediaPlayer;

class WinCompletionTask implements Runnable {
    final WinCompletionListener completion;
    final MediaPlayer player;

    WinCompletionTask(WinCompletionListener completion, MediaPlayer player) {
        this.completion = completion;
        this.player = player;
    }

    @Override
    public void run() {
        completion.owner.renderer.removeLayers(completion.entry.text);
        completion.owner.callback.onCancel(completion.entry.items);
        completion.owner.entries.removeValue(completion.entry, false);
        completion.owner.players.removeValue(player, false);

        try {
            player.stop();
        } catch (IllegalStateException ignored) {
            // A player that hit an error cannot be stopped; release() still applies.
        }
        player.release();
        // Last, after the entry is removed, so the size check can reach zero on the final video.
        completion.owner.onPlayerFinished();
    }
}
