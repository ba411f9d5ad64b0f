/*
 * Runnable that calls setEnabled(true) on the activity's game splash screen view.
 */
package com.bralevo.nativecasino.game.ui.common;

class EnableUiTask implements Runnable {
	
	final BaseGameActivity activity;
	
	EnableUiTask(BaseGameActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.gameSplashScreen.setEnabled(true);
	}
}
