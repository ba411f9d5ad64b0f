/*
 * Runnable that passes its message string and integer code to the activity clock's setServerTime.
 */
package com.bralevo.nativecasino.game.ui.common;

class ShowMessageTask implements Runnable {

	final BaseGameActivity activity;
	
	final String message;
	
	final int code;

	ShowMessageTask(BaseGameActivity activity, String message, int code)
	{
		this.activity = activity;
		this.message = message;
		this.code = code;
	}

	@Override
	public void run() {
		activity.clock.setServerTime(message, code);
	}

}
