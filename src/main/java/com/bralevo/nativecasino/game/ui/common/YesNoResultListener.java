/*
 * Callback for the yes/no dialog: a true result passes the task's onConfirm runnable to
 * runOnGameThread, and false does nothing.
 */
package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

class YesNoResultListener implements VisibilityListener {
	
	final YesNoDialogTask task;

	YesNoResultListener(YesNoDialogTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onToggle(boolean visible) {
		if (visible) {
			task.activity.gameService.runOnGameThread(task.onConfirm);
		}
	}	
}
