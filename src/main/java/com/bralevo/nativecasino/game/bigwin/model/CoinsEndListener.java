/*
 * Turns the coins video's completion into BigWinCallback.onCoinsEnd for the callback given when
 * playback began.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import com.bralevo.nativecasino.callbacks.video.Callback;

class CoinsEndListener implements Callback {
	final BigWinCoinsVideo owner;
	final BigWinCallback callback;

	CoinsEndListener(BigWinCoinsVideo owner, BigWinCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onComplete() {
		callback.onCoinsEnd();
	}
}
