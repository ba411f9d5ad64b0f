/*
 * Builds the password-change message, tagged with AccountService.STATUS_CODE and carrying both
 * passwords as keyed fields.
 */
package com.bralevo.nativecasino.opengateway.service.messages.account.requests;

import com.bralevo.nativecasino.opengateway.service.messages.IdMessage;
import com.bralevo.nativecasino.opengateway.service.messages.account.AccountService;

import org.json.JSONException;

public class ChangePasswordRequest extends IdMessage
{
	public ChangePasswordRequest(String newPassword, String oldPassword)
	{
		super(AccountService.STATUS_CODE);
		try
		{
			put("newPassword", newPassword);
			put("oldPassword", oldPassword);
		}
		catch(JSONException e)
		{
			// A JSONException is only printed, so construction still completes and the request can
			// lack one or both password fields.
			e.printStackTrace();
		}
	}
}
