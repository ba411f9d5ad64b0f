/*
 * Runs once the view's shift has ended and starts the popup's symbol animation.
 */
package com.bralevo.nativecasino.game.bigwin;

class WinCloseTask implements Runnable {
	final BigWinPopup popup;

	WinCloseTask(BigWinPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		popup.startWinAnimation();
	}
}
