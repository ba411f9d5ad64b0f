package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.common.format.MoneyFormatter;

class CreditTextTask implements Runnable {

	final BaseGameActivity activity;
	final long credit;
	
	CreditTextTask(BaseGameActivity activity, long credit)
	{
		this.activity = activity;
		this.credit = credit;
	}

	@Override
	public void run() {
		// The formatted credit goes into totalWinView; balance and win use the other views.
		activity.totalWinView.setText(MoneyFormatter.getInstance().format(credit));
	}
}
