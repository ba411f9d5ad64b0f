/*
 * Button click listener that closes the owning CashierFragment, whatever view was clicked.
 */
package com.bralevo.nativecasino.new_lobby;

import android.view.View;

class ControllerClickListener
	implements android.widget.Button.OnClickListener
{
	final CashierFragment owner;

	ControllerClickListener(CashierFragment cashierfragment)
	{
		owner = cashierfragment;
	}

	public void onClick(View view)
	{
		owner.close();
	}
}
