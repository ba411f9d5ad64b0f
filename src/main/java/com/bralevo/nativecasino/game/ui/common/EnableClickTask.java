/*
 * Runnable that sets the given view clickable, so a caller can post it to turn taps back on for
 * that view later.
 */
package com.bralevo.nativecasino.game.ui.common;

import android.view.View;

class EnableClickTask implements Runnable {

	final BaseGameActivity activity;
	final View view;
	
	EnableClickTask(BaseGameActivity activity, View view)
	{
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void run() {
		view.setClickable(true);
	}
}
