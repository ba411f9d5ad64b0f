package com.bralevo.nativecasino.game.ui.common;

import android.view.View;

class HideGameViewTask implements Runnable {

	final BaseGameActivity activity;
	
	HideGameViewTask(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() {
		// GONE rather than INVISIBLE frees the action bar's space; layout is then requested again.
		activity.actionBar.setVisibility(View.GONE);
		activity.getWindow().getDecorView().requestLayout();
		activity.getWindow().getDecorView().invalidate();
	}
}
