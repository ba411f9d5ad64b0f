/*
 * Stops the chooser's coin and popup video playback, then notifies its controller through onHide.
 */
package com.bralevo.nativecasino.game.bigwin;

class WinPopupFinishTask implements Runnable {
	final WildChooser wildChooser;

	WinPopupFinishTask(WildChooser wildChooser) {
		this.wildChooser = wildChooser;
	}

	@Override
	public void run() {
		wildChooser.videoController.stopCoins();
		wildChooser.videoController.stopPopup();
		wildChooser.controller.onHide();
	}
}
