/*
 * Click listener for the cashier's deposit, withdraw and history buttons, which passes the key
 * depositUrl, withdrawUrl or historyUrl to selectTab; any other view id does nothing.
 */
package com.bralevo.nativecasino.new_lobby;

import android.view.View;

import casino.android.everestcasino.com.R;

class NavButtonClickListener
	implements android.widget.Button.OnClickListener
{
	final CashierFragment owner;

	NavButtonClickListener(CashierFragment cashierfragment)
	{
		owner = cashierfragment;
	}

	public void onClick(View view)
	{
		int i = view.getId();
		if(i == R.id.btn_deposit)
			owner.selectTab("depositUrl");
		else
		if(i == R.id.btn_withdraw)
			owner.selectTab("withdrawUrl");
		else
		if(i == R.id.btn_history)
		{
			owner.selectTab("historyUrl");
			return;
		}
	}
}
