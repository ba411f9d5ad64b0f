/*
 * Handles the unlock code by telling every account listener the account is unlocked; the message
 * body is not read.
 */
package com.bralevo.nativecasino.opengateway.service.messages.account.handlers;

import com.bralevo.nativecasino.opengateway.service.messages.account.AccountListenerList;

public class AccountUnlockHandler extends AccountHandler
{
	public AccountUnlockHandler(AccountListenerList listeners)
	{
		super(listeners);
	}

	@Override
	protected void onMessage(String message)
	{
		listeners.notifyUnlocked();
	}
}
