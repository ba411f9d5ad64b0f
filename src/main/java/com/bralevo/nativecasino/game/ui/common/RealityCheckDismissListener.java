package com.bralevo.nativecasino.game.ui.common;

import android.content.DialogInterface;

/**
 * This class is responsible for processing the request to dismiss the dialog 
 * window.
 *
 * @see com.bralevo.nativecasino.game.ui.common.RealityCheckDialogTask#run()
 */
class RealityCheckDismissListener implements DialogInterface.OnDismissListener {
	
	final RealityCheckDialogTask task;
	
	/**
	 * A class constructor that constructs a new RealityCheckDismissListener 
	 * object with the given RealityCheckDialogTask.
	 * @param task RealityCheckDialogTask object containing task information.
	 * @see com.bralevo.nativecasino.game.ui.common.RealityCheckDialogTask#run()
	 */
	RealityCheckDismissListener(RealityCheckDialogTask task)
	{
		this.task = task;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Clearing progressDialog lets the next RealityCheckDialogTask run build and show a new
		// dialog instead of skipping it as already present.
		task.activity.progressDialog = null;
	}
}
