/*
 * Receives the limits dialog outcome. Joining a game finishes the activity with result code 400000
 * and an intent carrying the game, its betting info, and the task's canSwitch flag under the
 * isBrokenGame key. Dismissal resets the formatter's demo-currency setting from the activity's
 * funMode.
 */
package com.bralevo.nativecasino.game.ui.common;

import android.content.Intent;

import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.lobby.dialogs.GameBettingCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

class LimitsDialogListener implements GameBettingCallback {
	
	final LimitsDialogTask task;

	LimitsDialogListener(LimitsDialogTask task)
	{
		this.task = task;
	}

	@Override
	public void onGameJoined(NativeGame game, GameBettingInfo bettingInfo, boolean isBalance) {
		Intent intent = new Intent().putExtra("game", game).putExtra("gameBettingInfo", bettingInfo)
				.putExtra("isBrokenGame", task.canSwitch);
		task.activity.finishWithResult(400000, intent);
	}

	@Override
	public void onDismissed() {	
		MoneyFormatter.getInstance().setUseDemoCurrency(task.activity.funMode);
	}

}
