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
		// The formatted credit, the bet, goes into totalBetView; balance and win use the other
		// views.
		activity.totalBetView.setText(MoneyFormatter.getInstance().format(credit));
	}
}
