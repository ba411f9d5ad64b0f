/*
 * Runnable that formats a per-hand bet amount with the shared MoneyFormatter and writes it into
 * the activity's bet_per_hand text view.
 */
package com.bralevo.nativecasino.game.ui.common;

import android.widget.TextView;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.common.format.MoneyFormatter;

class BetPerHandTask implements Runnable {

	final BaseGameActivity activity;
	final long betPerHand;
	
	BetPerHandTask(BaseGameActivity activity, long betPerHand)
	{
		this.activity = activity;
		this.betPerHand = betPerHand;
	}

	@Override
	public void run() {
		// The view is looked up on every run. findViewById returns null if the current layout has
		// no bet_per_hand view, and setText would then fail.
		final TextView betPerView = (TextView) activity.findViewById(R.id.bet_per_hand);
		final MoneyFormatter formatter = MoneyFormatter.getInstance();
		String est = formatter.format(betPerHand);  
		betPerView.setText(est);
	}

}
