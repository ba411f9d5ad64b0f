/*
 * Popup callback from showResult for wins above the bet but below ten times it; when done, it
 * marks the round SHOWING_RESULT.
 */
package com.bralevo.nativecasino.game.gamble;

import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class ShowResultCallback implements PopupCallback {
	final GambleController controller;
	
	ShowResultCallback(GambleController controller) {
		this.controller = controller;
	}

	@Override
	public void onDone() {			
		controller.gambleState.setState(RoundState.SHOWING_RESULT);
	}
		
}
