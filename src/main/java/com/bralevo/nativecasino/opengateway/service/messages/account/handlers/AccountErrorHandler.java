package com.bralevo.nativecasino.opengateway.service.messages.account.handlers;

import com.bralevo.nativecasino.opengateway.service.messages.account.AccountListenerList;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountErrorHandler extends AccountHandler
{
	public AccountErrorHandler(AccountListenerList listeners)
	{
		super(listeners);
	}

	/**
	 * Reads errorCode and errorMessage from the message's "data" and calls onError on every
	 * listener. Without them the stack trace is printed and no listener is called.
	 */
	@Override
	protected void onMessage(String message)
	{
		try
		{
			JSONObject data = getData(message);
			listeners.notifyError(data.getInt("errorCode"), data.getString("errorMessage"));
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}
}
