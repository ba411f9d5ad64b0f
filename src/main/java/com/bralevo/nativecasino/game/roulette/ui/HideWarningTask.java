/*
 * Timer task that hides the given WarningTip when it fires; WarningTip.show schedules it.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.utils.Timer;

class HideWarningTask extends Timer.Task {
	final WarningTip tip;
	
	HideWarningTask(WarningTip aTip) {
		tip = aTip;
	}
	
	@Override
	public void run() {
		tip.setVisible(false);
	}
	
}
