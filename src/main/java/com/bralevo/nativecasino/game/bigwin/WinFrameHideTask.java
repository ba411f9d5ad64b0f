/*
 * Hides the popup's background image once its half-second fade-out has finished.
 */
package com.bralevo.nativecasino.game.bigwin;

class WinFrameHideTask implements Runnable {
	final WinSequenceTask sequence;

	WinFrameHideTask(WinSequenceTask sequence) {
		this.sequence = sequence;
	}

	@Override
	public void run() {
		sequence.popup.backgroundImage.setVisible(false);
	}
}
