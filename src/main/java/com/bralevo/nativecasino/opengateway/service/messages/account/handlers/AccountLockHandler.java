/*
 * Handles the lock code by telling every account listener the account is locked; the message body
 * is not read.
 */
package com.bralevo.nativecasino.opengateway.service.messages.account.handlers;

import com.bralevo.nativecasino.opengateway.service.messages.account.AccountListenerList;

public class AccountLockHandler extends AccountHandler
{
	public AccountLockHandler(AccountListenerList listeners)
	{
		super(listeners);
	}

	@Override
	protected void onMessage(String message)
	{
		listeners.notifyLocked();
	}
}
