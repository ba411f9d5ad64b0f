package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

/**
 * This class is responsible for confirming the results of the dialog box.
 */
class ConfirmResultListener implements VisibilityListener {
	
	final BaseGameActivity activity;
	
	/**
	 * A class constructor that constructs a new ConfirmResultListener object 
	 * with the given BaseGameActivity.
	 * @param activity BaseGameActivity whose game service is notified.
	 */
	ConfirmResultListener(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onToggle(boolean visible) {
		// Only a true toggle confirms; false does nothing, so the game service receives no call.
		if (visible) {
			activity.gameService.confirmAction();
		}
	}
}
