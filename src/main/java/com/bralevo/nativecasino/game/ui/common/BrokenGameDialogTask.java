/*
 * Shows a BROKEN_GAME dialog titled with the broken-game string and with no message body.
 * BrokenGameResultListener handles its result by asking the game service to load the next game.
 */
package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;

class BrokenGameDialogTask implements Runnable {

	final BaseGameActivity activity;

	BrokenGameDialogTask(BaseGameActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() {
		DialogFactory.showMessageWithCallback(activity, 
				DialogType2.BROKEN_GAME, 
				activity.getString(R.string.You_have_a_broken_game_to_finish),
				null, new BrokenGameResultListener(this)).show();
	}
}
