/*
 * Makes the activity's action bar visible again and asks the window's decor view to lay out and
 * redraw; it is the counterpart of HideGameViewTask.
 */
package com.bralevo.nativecasino.game.ui.common;

import android.view.View;

class ShowGameViewTask implements Runnable {

	final BaseGameActivity activity;
	
	ShowGameViewTask(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.actionBar.setVisibility(View.VISIBLE);
		activity.getWindow().getDecorView().requestLayout();
		activity.getWindow().getDecorView().invalidate();
	}

}
