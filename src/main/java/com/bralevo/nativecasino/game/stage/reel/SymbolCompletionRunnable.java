/*
 * Removes one finished clip group: its layers, the listener's onCancel for its cells, its list
 * entries, and its player, then lets the animator dismiss if none remain.
 */
package com.bralevo.nativecasino.game.stage.reel;

import android.media.MediaPlayer;

class SymbolCompletionRunnable implements Runnable {
	final SymbolCompletionListener parent;
	final MediaPlayer player;

	SymbolCompletionRunnable(SymbolCompletionListener parent, MediaPlayer player) {
		this.parent = parent;
		this.player = player;
	}

	@Override
	public void run() {
		parent.animator.surfaceFactory.removeLayers(parent.entry.text);
		parent.animator.listener.onCancel(parent.entry.items);
		// This removal must come before onAnimationFinished, which checks for an empty list.
		parent.animator.symbols.removeValue(parent.entry, false);
		parent.animator.players.removeValue(player, false);
		try {
			player.stop();
		} catch (IllegalStateException ignored) {
			// A player that hit an error cannot be stopped; release() still applies.
		}
		player.release();
		parent.animator.onAnimationFinished();
	}
}
