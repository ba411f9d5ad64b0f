/*
 * Popup callback used after a gamble win message; when the popup is done, it passes control to
 * handleGambleEnd to end or continue.
 */
package com.bralevo.nativecasino.game.gamble;

import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class LossCallback implements PopupCallback {
	final GambleController controller;
	
	LossCallback(GambleController controller) {
		this.controller = controller;
	}
	
	@Override
	public void onDone() {		
		controller.handleGambleEnd();
	}
}
