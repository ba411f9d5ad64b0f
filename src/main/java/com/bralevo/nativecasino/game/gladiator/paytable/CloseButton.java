/*
 * Back-style button that plays the click sound and switches the paytable screen off by passing
 * false to its setEnabled.
 */
package com.bralevo.nativecasino.game.gladiator.paytable;

import com.bralevo.nativecasino.game.gladiator2.SoundManager;

class CloseButton extends BackButton {

	final PaytableScreen screen;
	
	CloseButton(PaytableScreen s) {
		super();
		screen = s;
	}
	
	@Override
	protected void onClick() {
		SoundManager.getInstance().playClick();
		screen.setEnabled(false);		
	}

}
