/*
 * Receives a finished clip from the MediaPlayer and posts its cleanup as a
 * SymbolCompletionRunnable to the libGDX render thread, so the animator's lists and listener
 * change there.
 */
package com.bralevo.nativecasino.game.stage.reel;

import android.media.MediaPlayer;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class SymbolCompletionListener implements MediaPlayer.OnCompletionListener {
	final ReelWinAnimator animator;
	final Snapshot entry;

	SymbolCompletionListener(ReelWinAnimator animator, Snapshot entry) {
		this.animator = animator;
		this.entry = entry;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		Gdx.app.postRunnable(new SymbolCompletionRunnable(this, player));
	}
}
