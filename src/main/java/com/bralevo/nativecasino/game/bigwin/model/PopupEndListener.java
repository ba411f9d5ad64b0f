/*
 * Turns the popup video's completion into BigWinCallback.onPopupEnd for the callback given when
 * playback began.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import com.bralevo.nativecasino.callbacks.video.Callback;

class PopupEndListener implements Callback {
	final BigWinPopupVideo owner;
	final BigWinCallback callback;

	PopupEndListener(BigWinPopupVideo owner, BigWinCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onComplete() {
		callback.onPopupEnd();
	}
}
