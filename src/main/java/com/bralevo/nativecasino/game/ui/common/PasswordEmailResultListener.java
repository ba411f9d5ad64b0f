package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.lobby.dialogs.DialogType;

/**
 * This class opens the login dialog once the password message is closed.
 *
 * @see com.bralevo.nativecasino.game.ui.common.PasswordEmailTask#run()
 */
class PasswordEmailResultListener implements VisibilityListener {
	
	final PasswordEmailTask task;
	
	/**
	 * A class constructor that constructs a new PasswordEmailResultListener 
	 * object with the given PasswordEmailTask.
	 * @param task PasswordEmailTask object containing task information.
	 * @see com.bralevo.nativecasino.game.ui.common.PasswordEmailTask#run()
	 */
	PasswordEmailResultListener(PasswordEmailTask task)
	{
		this.task = task;
	}

	@Override
	public void onToggle(boolean visible) {
		// The visible flag is ignored: login is presented on every toggle, whichever result the
		// message dialog reports.
		task.activity.showLoginDialog(DialogType.Login);
	}
}
