/*
 * Marks the chooser as animating and makes its wild image visible.
 */
package com.bralevo.nativecasino.game.bigwin;

class WinPopupStartTask implements Runnable {
	final WildChooser wildChooser;

	WinPopupStartTask(WildChooser wildChooser) {
		this.wildChooser = wildChooser;
	}

	@Override
	public void run() {
		wildChooser.animating = true;
		wildChooser.wildImage.setVisible(true);
	}
}
