package com.bralevo.nativecasino.game.ui.common;

import android.content.DialogInterface;

/**
 * This class is responsible for processing the request to dismiss the dialog 
 * window.
 *
 * @see com.bralevo.nativecasino.game.ui.common.DialogTask#run()
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {
	
	final DialogTask task;
	
	/**
	 * A class constructor that constructs a new DialogDismissListener object 
	 * with the given DialogTask.
	 * @param task DialogTask object containing task information.
	 * @see com.bralevo.nativecasino.game.ui.common.DialogTask#run()
	 */
	DialogDismissListener(DialogTask task)
	{
		this.task = task;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Clears the shared reference whichever dialog it currently holds, so a later DialogTask
		// of the same type is shown again.
		task.activity.progressDialog = null;
	}
}
