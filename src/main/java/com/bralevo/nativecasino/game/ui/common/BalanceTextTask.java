package com.bralevo.nativecasino.game.ui.common;

import com.bralevo.nativecasino.common.format.MoneyFormatter;

class BalanceTextTask implements Runnable {

	final BaseGameActivity activity;
	final long balance;
	
	BalanceTextTask(BaseGameActivity activity, long balance)
	{
		this.activity = activity;
		this.balance = balance;
	}

	@Override
	public void run() {
		// The balance goes into balanceView; WinTextTask fills totalWinView and CreditTextTask
		// totalBetView.
		activity.balanceView.setText(MoneyFormatter.getInstance().format(balance));
	}
}
