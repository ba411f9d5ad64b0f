package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;

/**
 * This class tells the user to check the e-mail for the password.
 */
class PasswordEmailTask implements Runnable {

	final BaseGameActivity activity;
	
	/**
	 * A class constructor that constructs a new PasswordEmailTask object with the given BaseGameActivity.
	 * @param activity BaseGameActivity that shows the message.
	 */
	PasswordEmailTask(BaseGameActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Login is dismissed before the message shows; PasswordEmailResultListener presents it
		// again when the message reports a toggle.
		activity.dismissLoginDialog();
		DialogFactory.showMessageWithCallback(activity, DialogType2.OK_CANCELABLE, 
				activity.getString(R.string.check_email_for_password), "", new PasswordEmailResultListener(this)).show();
	}

}
