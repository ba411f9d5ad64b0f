/*
 * Callback for the broken-game dialog: a true result asks the activity's game service to load the
 * next game, and false does nothing.
 */
package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

class BrokenGameResultListener implements VisibilityListener {
	
	final BrokenGameDialogTask task;

	BrokenGameResultListener(BrokenGameDialogTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onToggle(boolean visible) {
		if (visible) {
			task.activity.gameService.loadNextGame();
		}
	}
}
