/*
 * Action callback that tells the paytable menu's listener the menu has finished hiding.
 */
package com.bralevo.nativecasino.game.paytable2;

class HideRunnable implements Runnable {

	final PaytableMenu menu;

	HideRunnable(PaytableMenu paytablemenu) {
		menu = paytablemenu;
	}

	@Override
	public void run() {
		menu.listener.onHide();
	}
}
