package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.callbacks.Lifecycle;

/**
 * This class reacts to session timer events by leaving the game.
 */
class SessionTimerListener implements Lifecycle {

	final BaseGameActivity activity;

	/**
	 * A class constructor that constructs a new SessionTimerListener object with the given BaseGameActivity.
	 * @param activity BaseGameActivity to leave on session events.
	 */
	SessionTimerListener(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void start() {
		// A timer start leaves the game through exitGame.
		activity.exit();
	}

	@Override
	public void stop() {
		// A timer stop instead finishes with result code 300000, which the caller receives.
		activity.finishWithCode(300000);
	}

}
