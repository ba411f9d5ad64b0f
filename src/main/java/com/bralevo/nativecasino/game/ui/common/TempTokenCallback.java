package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.controller.ResultCallback2;
import com.bralevo.nativecasino.controller.SessionManager;

/**
 * This class stores the received temporary token and notifies the activity.
 */
class TempTokenCallback implements ResultCallback2 {

	final BaseGameActivity activity;

	/**
	 * A class constructor that constructs a new TempTokenCallback object with the given BaseGameActivity.
	 * @param activity BaseGameActivity to notify once the token is stored.
	 */
	TempTokenCallback(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		// The token is stored under "temptoken" before the activity is notified, so
		// onTempTokenReady can already read it.
		SessionManager.getInstance().putReplacement("temptoken", result);
		activity.onTokenReady();
	}

}
