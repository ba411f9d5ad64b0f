/*
 * Runs on the render thread once a clip ends. It removes the clip's layers, cancels its slots,
 * drops the request and player from the controller's lists, then stops and releases the player.
 * Last, it asks the controller whether all win presentation is done.
 */
package com.bralevo.nativecasino.game.table.symbols;

import android.media.MediaPlayer;

class PlaybackCompletionTask implements Runnable {
    final ClipCompletionListener completion;

    final MediaPlayer player;

    PlaybackCompletionTask(ClipCompletionListener completion, MediaPlayer player) {
        this.completion = completion;
        this.player = player;
    }

    @Override
    public void run() {
        completion.owner.surfaceProvider.removeLayers(completion.request.text);
        completion.owner.winCallback.onCancel(completion.request.items);
        completion.owner.clipRequests.removeValue(completion.request, false);
        completion.owner.activePlayers.removeValue(player, false);
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
            // A player that hit an error cannot be stopped; release() still applies.
        }
        player.release();
        // Must come after both removals, because onClipsFinished dismisses only when clipRequests
        // is empty.
        completion.owner.onClipsFinished();
    }
}
