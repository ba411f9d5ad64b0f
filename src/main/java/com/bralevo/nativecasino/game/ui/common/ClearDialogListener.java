package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

/**
 * This class is responsible for clearing the existing dialog window.
 */
class ClearDialogListener implements VisibilityListener {
	
	final BaseGameActivity activity;
	
	/**
	 * A class constructor that constructs a new ClearDialogListener object with the given BaseGameActivity.
	 * @param activity BaseGameActivity whose dialog is cleared.
	 */
	ClearDialogListener(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onToggle(boolean visible) {
		if (visible) {
			// The reference is cleared before the service is told, so a later DialogTask or
			// RealityCheckDialogTask is not blocked by it.
			activity.progressDialog = null;
			activity.gameService.stopTimer();
		}
	}
}
