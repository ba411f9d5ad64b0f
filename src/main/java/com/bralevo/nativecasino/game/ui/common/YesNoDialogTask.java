/*
 * Shows a YES_NO dialog with a caller-given title, message and button labels. On a true result,
 * YesNoResultListener hands the stored onConfirm runnable to the game service to run on its game
 * thread rather than the UI thread.
 */
package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;

class YesNoDialogTask implements Runnable {

	final BaseGameActivity activity;
	final String title, message, positiveText, negativeText;
	final Runnable onConfirm;
	
	YesNoDialogTask(BaseGameActivity activity, String title, String message, String positiveText, String negativeText, Runnable onConfirm)
	{
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.onConfirm = onConfirm;
	}
	
	@Override
	public void run() {
		DialogFactory.showConfigurableDialog(activity, DialogType2.YES_NO, title, message, positiveText, negativeText, new YesNoResultListener(this))
			.show();		
	}
}
