/*
 * Holds a win amount and, when run, formats it with the shared MoneyFormatter into an activity
 * view, so it must run on the UI thread.
 */
package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.common.format.MoneyFormatter;

class WinTextTask implements Runnable {

	final BaseGameActivity activity;
	final long win;

	WinTextTask(BaseGameActivity activity, long win)
	{
		this.activity = activity;
		this.win = win;
	}

	@Override
	public void run() {
		// The formatted win goes into totalWinView; see BalanceTextTask.
		activity.totalWinView.setText(MoneyFormatter.getInstance().format(win));
	}
}
