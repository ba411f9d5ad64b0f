/*
 * Shows the reality check link dialog through the activity's progressDialog slot, unless that slot
 * already holds a dialog of the same type. RealityCheckDismissListener clears the slot on dismiss,
 * so a later check can show again.
 */
package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.callbacks.FadeVisibilityListener;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

class RealityCheckDialogTask implements Runnable {

	final BaseGameActivity activity;
	final String message;
	final FadeVisibilityListener dialogParams;
	
	RealityCheckDialogTask(BaseGameActivity activity, String message, FadeVisibilityListener dialogParams)
	{
		this.activity = activity;
		this.message = message;
		this.dialogParams = dialogParams;
	}
	
	@Override
	public void run() {
		try {
			if (activity.progressDialog == null || DialogType2.REALITY_CHECK_DIALOG != activity.progressDialog.getParent()) {
				
				activity.progressDialog = DialogFactory.showLinkMessageDialog(activity, 
						DialogType2.REALITY_CHECK_DIALOG, message, dialogParams);
				activity.progressDialog.setOnDismissListener(new RealityCheckDismissListener(this));

				// When the activity is not resumed, the dialog is built and stored but not shown.
				if (activity.resumed) {
					activity.progressDialog.show();
				}
			}
		} catch (IllegalStateException e) {
			// An IllegalStateException, raised when a dialog is shown after the activity stops, is
			// only logged and otherwise ignored.
			CoreUtils.logMessage("BaseGameActivity", "Tried to show dialog after on stop. Ignored.");
		}
	}
}
