/*
 * Hides both the chooser's wild image and its result image.
 */
package com.bralevo.nativecasino.game.bigwin;

class WinPopupResetTask implements Runnable {
	final WildChooser wildChooser;

	WinPopupResetTask(WildChooser wildChooser) {
		this.wildChooser = wildChooser;
	}

	@Override
	public void run() {
		wildChooser.wildImage.setVisible(false);
		wildChooser.resultImage.setVisible(false);
	}
}
