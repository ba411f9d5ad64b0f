/*
 * Opens the betting limits dialog and sizes its window; LimitsDialogListener handles the player's
 * choice.
 */
package com.bralevo.nativecasino.game.ui.common;

import android.view.ViewGroup;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;

class LimitsDialogTask implements Runnable {

	final BaseGameActivity activity;
	final boolean canSwitch;
	final GameBettingInfo bettingInfo;
	final ArrayList games;

	LimitsDialogTask(BaseGameActivity activity, boolean canSwitch, GameBettingInfo bettingInfo, ArrayList games)
	{
		this.activity = activity;
		this.canSwitch = canSwitch;
		this.bettingInfo = bettingInfo;
		this.games = games;
	}

	@Override
	public void run() {
		// A dialog that is still showing blocks a new one, while a hidden leftover is replaced.
		if (activity.dialog == null || !activity.dialog.isShowing()) {
			// canSwitch picks activity.brokenGame over activity.game and is also passed through to
			// the dialog.
			activity.dialog = DialogFactory.showLimitsDialog(activity, canSwitch ? activity.brokenGame : activity.game, 
					bettingInfo, games, canSwitch, new LimitsDialogListener(this));
			activity.dialog.show();
			// After show(), the window width is fixed to limits_dialog_width and the height wraps
			// the content.
			activity.dialog.getWindow().setLayout((int) activity.getResources().getDimension(R.dimen.limits_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);

		}
	}
}
