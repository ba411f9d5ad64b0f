/*
 * Hides the splash screen first, then passes the given token to the login manager's showUrl.
 */
package com.bralevo.nativecasino.game.ui.common;

class TokenTask implements Runnable {

	final BaseGameActivity activity;
	
	final String token;
	
	TokenTask(BaseGameActivity activity, String token)
	{
		this.activity = activity;
		this.token = token;
	}

	@Override
	public void run() {
		activity.hideSplash();
		activity.loginManager.showUrl(token);
	}
}
