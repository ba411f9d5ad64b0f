package com.bralevo.nativecasino.game.paytable2;

/**
 * Runs as the final action of animateShow to notify the listener.
 */
class ShowRunnable implements Runnable {

	final PaytableMenu menu;

	ShowRunnable(PaytableMenu paytablemenu) {
		menu = paytablemenu;
	}

	@Override
	public void run() {
		menu.listener.onShow();
	}
}
