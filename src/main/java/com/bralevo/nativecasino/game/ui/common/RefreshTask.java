/*
 * Runnable that opens the activity's login dialog in Login mode, unlike ChangePasswordTask's
 * ChangePassword mode.
 */
package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.lobby.dialogs.DialogType;

class RefreshTask implements Runnable {

	final BaseGameActivity activity;
	
	RefreshTask(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showLoginDialog(DialogType.Login);
	}

}
