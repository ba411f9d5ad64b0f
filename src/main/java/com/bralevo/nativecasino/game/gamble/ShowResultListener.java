/*
 * Completion callback from showResult for wins of at least ten times the bet; on completion, it
 * marks the round SHOWING_RESULT.
 */
package com.bralevo.nativecasino.game.gamble;

import com.bralevo.nativecasino.callbacks.video.Callback;

class ShowResultListener implements Callback  {
	final GambleController controller;
	
	ShowResultListener(GambleController controller) {
		this.controller = controller;
	}

	@Override
	public void onComplete() {					
		controller.gambleState.setState(RoundState.SHOWING_RESULT);
	}
}
