/*
 * Runnable that opens the activity's login dialog in ChangePassword mode, unlike RefreshTask,
 * which uses Login mode.
 */
package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.lobby.dialogs.DialogType;

class ChangePasswordTask implements Runnable {

	final BaseGameActivity activity;
	
	ChangePasswordTask(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showLoginDialog(DialogType.ChangePassword);
	}

}
