/*
 * Dismiss listener for the error dialog that calls the activity's exit(), whichever button or
 * cancel closed it.
 */
package com.bralevo.nativecasino.game.ui.common;

import android.content.DialogInterface;

class ErrorDismissListener implements DialogInterface.OnDismissListener {
	final ErrorDialogTask task;

	ErrorDismissListener(ErrorDialogTask task)
	{
		this.task = task;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		task.activity.exit();
	}
}
