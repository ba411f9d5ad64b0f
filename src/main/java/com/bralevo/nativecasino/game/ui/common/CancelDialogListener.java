package com.bralevo.nativecasino.game.ui.common;

import android.content.DialogInterface;

/**
 * This class is responsible for processing the cancellation of the dialog box.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
	
	final BaseGameActivity activity;
	
	/**
	 * A class constructor that constructs a new CancelDialogListener object 
	 * with the given BaseGameActivity.
	 * @param activity BaseGameActivity that shows the dialog.
	 */
	CancelDialogListener(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() notifies the dialog's cancel listener, if one is set, before dismissing; the
		// activity field is not read here.
		dialog.cancel();
	}
	
}
