package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

/**
 * This class is responsible for displaying and removing the dialog box.
 */
class DialogTask implements Runnable {

	final BaseGameActivity activity;
	final DialogType2 type;
	final boolean cancelable;
	final String title, message;
	final VisibilityListener onResult;

	/**
	 * A class constructor that constructs a new DialogTask object with the given BaseGameActivity, DialogType2, cancelable, title, message and VisibilityListener.
	 * @param activity BaseGameActivity to give access to vital Android information and functions.
	 * @param type DialogType2 type to give type of the dialog box.
	 * @param cancelable boolean that makes the dialog show even when one of the same type is already set.
	 * @param title String title to give title of the dialog box.
	 * @param message String message to give message of the dialog box.
	 * @param onResult VisibilityListener onResult to listen result of result of the dialog box.
	 */
	DialogTask(BaseGameActivity activity, DialogType2 type, boolean cancelable, String title, String message, VisibilityListener onResult)
	{
		this.activity = activity;
		this.type = type;
		this.cancelable = cancelable;
		this.title = title;
		this.message = message;
		this.onResult = onResult;
	}

	@Override
	public void run() {
		try {
			// A dialog is replaced only when none is set, the type differs, or cancelable is true;
			// a same-type request without cancelable is dropped, and a replaced dialog is not
			// dismissed here.
			if (activity.progressDialog == null || type != activity.progressDialog.getParent() || cancelable) {
				activity.progressDialog = DialogFactory.showMessageWithCallback(activity, type, title, message, onResult);
				// The listener nulls progressDialog on dismiss so the next same-type request is
				// not dropped.
				activity.progressDialog.setOnDismissListener(new DialogDismissListener(this));

				// Before resume the dialog is kept but not shown.
				if (activity.resumed) {
					activity.progressDialog.show();
				}
			}
		} catch (IllegalStateException e) {
			// Showing after stop throws IllegalStateException; it is logged and the request
			// ignored.
			CoreUtils.logMessage("BaseGameActivity", "Tried to show dialog after on stop. Ignored.");
		}
	}
}
