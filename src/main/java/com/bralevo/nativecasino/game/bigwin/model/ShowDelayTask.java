/*
 * Timer task that startWinSequence schedules 1.8 s ahead to start the cycle-light video
 * asynchronously, without a completion callback.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.Callback;

class ShowDelayTask extends Timer.Task {
	final BigWinVideoManager owner;

	ShowDelayTask(BigWinVideoManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.cycleLightVideo.startPlaybackAsync((Callback) null);
	}
}
