/*
 * Finishes one clip on the render thread. It reports the clip's cells to the listener as
 * cancelled, removes the player from the animator's list, then stops and releases it. A looping
 * clip dismisses the listener directly and keeps its cells, which keeps wild columns marked. A
 * one-shot clip removes its video layer, empties its cells before calling checkFinished, and
 * leaves the dismiss to that check.
 */
package com.bralevo.nativecasino.game.animation2;

import android.media.MediaPlayer;

class PlaybackFinisher implements Runnable {
    final CompletionHandler completionHandler;
    final MediaPlayer player;

    PlaybackFinisher(CompletionHandler completionHandler, MediaPlayer player) {
        this.completionHandler = completionHandler;
        this.player = player;
    }

    @Override
    public void run() {
        if (completionHandler.looping) {
            completionHandler.owner.callback.onCancel(completionHandler.effect.items);
            // Removed before release, so close and releaseAll never reach a player released here.
            completionHandler.owner.players.removeValue(player, false);
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // A player that hit an error cannot be stopped; release() still applies.
            }
            player.release();
            completionHandler.owner.callback.onDismiss();
        } else {
            completionHandler.owner.mediaManager.removeLayers(completionHandler.effect.text);
            completionHandler.owner.callback.onCancel(completionHandler.effect.items);
            completionHandler.effect.items.clear();
            completionHandler.owner.players.removeValue(player, false);
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // A player that hit an error cannot be stopped; release() still applies.
            }
            player.release();
            completionHandler.owner.checkFinished();
        }
    }
}
