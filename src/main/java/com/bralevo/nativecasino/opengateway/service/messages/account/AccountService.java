/*
 * Routes account traffic in both directions. The constructor maps three incoming message codes to
 * handler objects that all share one AccountListenerList, and getHandlers exposes that map.
 * addListener and removeListener manage the same list the handlers notify. changePassword builds a
 * request and sends it as text through the gateway.
 */
package com.bralevo.nativecasino.opengateway.service.messages.account;

import com.bralevo.nativecasino.opengateway.service.callback.MessageGateway;
import com.bralevo.nativecasino.opengateway.service.callback.MessageSender;
import com.bralevo.nativecasino.opengateway.service.messages.account.handlers.AccountLockHandler;
import com.bralevo.nativecasino.opengateway.service.messages.account.handlers.AccountUnlockHandler;
import com.bralevo.nativecasino.opengateway.service.messages.account.handlers.AccountErrorHandler;
import com.bralevo.nativecasino.opengateway.service.messages.account.requests.ChangePasswordRequest;

import java.util.HashMap;
import java.util.Map;

public class AccountService implements AccountApi
{
	/**
	 * Code stamped on outgoing ChangePasswordRequest objects; the three codes below key the
	 * incoming handlers.
	 */
	public static final Integer STATUS_CODE=31028;
	public static final Integer LOCK_CODE=31012;
	public static final Integer UNLOCK_CODE=31029;
	public static final Integer ERROR_CODE=31030;

	private final MessageSender sender;
	/**
	 * Keys are boxed Integer codes, so a lookup with an autoboxed int such as 31012 matches the
	 * entry put under LOCK_CODE.
	 */
	private final Map handlers=new HashMap();
	private final AccountListenerList listeners=new AccountListenerList();

	public AccountService(MessageGateway gateway)
	{
		// Only the MessageSender role of the gateway is used here.
		sender=gateway;
		handlers.put(LOCK_CODE, new AccountLockHandler(listeners));
		handlers.put(UNLOCK_CODE, new AccountUnlockHandler(listeners));
		handlers.put(ERROR_CODE, new AccountErrorHandler(listeners));
	}

	/**
	 * Returns the live map rather than a copy, so entries added or replaced through it change
	 * routing for this service.
	 */
	public Map getHandlers()
	{
		return handlers;
	}

	@Override
	public void addListener(AccountListener l)
	{
		listeners.addListener(l);
	}

	@Override
	public void removeListener(AccountListener l)
	{
		listeners.removeListener(l);
	}

	@Override
	public void changePassword(String newPassword, String oldPassword)
	{
		// The request goes out as its toString text.
		sender.send(new ChangePasswordRequest(newPassword, oldPassword).toString());
	}
}
