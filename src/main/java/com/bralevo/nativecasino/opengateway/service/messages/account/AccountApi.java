/*
 * Account contract: lock, unlock and error listeners, plus a request to change the password.
 */
package com.bralevo.nativecasino.opengateway.service.messages.account;

public interface AccountApi
{
	void addListener(AccountListener l);
	void removeListener(AccountListener l);
	void changePassword(String newPassword, String oldPassword);
}
