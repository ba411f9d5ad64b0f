/*
 * Video completion callback that reposts the end of the win animation with postRunnable, so
 * finishWinAnimation runs on the render thread.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.callbacks.video.Callback;

class WinAnimationEndListener implements Callback {
	final BigWinPopup popup;

	WinAnimationEndListener(BigWinPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onComplete() {
		Gdx.app.postRunnable(new WinAnimationEndTask(this));
	}
}
