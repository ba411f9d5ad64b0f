/*
 * Runnable that starts the bonus view's video with playAsync when the libGDX thread runs it.
 */
package com.bralevo.nativecasino.game.stage.reel;

class BonusVideoStarter implements Runnable {
	final BonusVideoView view;

	BonusVideoStarter(BonusVideoView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.video.playAsync();
	}
}
