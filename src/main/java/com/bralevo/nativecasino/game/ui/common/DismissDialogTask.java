/*
 * Dismisses the activity's dialog field only if it is set and currently showing; a null or hidden
 * dialog is left as is.
 */
package com.bralevo.nativecasino.game.ui.common;

class DismissDialogTask implements Runnable {

	final BaseGameActivity activity;
	
	DismissDialogTask(BaseGameActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
	}
}
