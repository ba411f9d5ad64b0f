/*
 * Base for account message handlers; each subclass gets the listener list that AccountService
 * passes in, so it can raise events on it.
 */
package com.bralevo.nativecasino.opengateway.service.messages.account.handlers;

import com.bralevo.nativecasino.opengateway.service.messages.MessageHandler;
import com.bralevo.nativecasino.opengateway.service.messages.account.AccountListenerList;

public abstract class AccountHandler extends MessageHandler
{
	protected final AccountListenerList listeners;

	public AccountHandler(AccountListenerList listeners)
	{
		this.listeners=listeners;
	}
}
