/*
 * Runs on the render thread after the mixer finishes and calls the popup's finishWinAnimation
 * through the listener.
 */
package com.bralevo.nativecasino.game.bigwin;

class WinAnimationEndTask implements Runnable {
	final WinAnimationEndListener listener;

	WinAnimationEndTask(WinAnimationEndListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.popup.finishWinAnimation();
	}
}
