/*
 * Back button: plays the button sound, then disables the paytable screen. pageIndex is left
 * unchanged.
 */
package com.bralevo.nativecasino.game.paytable3;

import com.bralevo.nativecasino.game.slot.view.SlotSoundManager;

class ClosePaytableButton extends PaytableBackButton {
	final PaytableScreen screen;

	ClosePaytableButton(PaytableScreen screen) {
		this.screen = screen;
	}

	@Override
	protected void onClick() {
		SlotSoundManager.getInstance().playButton();
		screen.setEnabled(false);
	}
}
