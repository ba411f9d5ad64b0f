/*
 * Shows a cancelable OK dialog for a numeric error code, with text looked up through ErrorMessages
 * plus the Error string resource. Once the dialog is dismissed, ErrorDismissListener makes the
 * activity exit.
 */
package com.bralevo.nativecasino.game.ui.common;

import android.app.Dialog;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.utils.ErrorMessages;

class ErrorDialogTask implements Runnable {

	final BaseGameActivity activity;
	final int errorCode;

	ErrorDialogTask(BaseGameActivity activity, int errorCode)
	{
		this.activity = activity;
		this.errorCode = errorCode;
	}

	@Override
	public void run() {
		Dialog d = DialogFactory.showMessageWithCallback(activity, DialogType2.OK_CANCELABLE, 
				ErrorMessages.getErrorMessage(activity.getApplicationContext(), errorCode), 
				activity.getString(R.string.Error), null);
		// This listener is attached before show(), and a cancel also dismisses a dialog, so any
		// way of closing it ends in exit().
		d.setOnDismissListener(new ErrorDismissListener(this));
		d.show();
	}
}
