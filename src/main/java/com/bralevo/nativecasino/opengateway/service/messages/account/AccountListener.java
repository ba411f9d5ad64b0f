/*
 * Callbacks for account lock, unlock and error events; errors carry a numeric code and a message.
 */
package com.bralevo.nativecasino.opengateway.service.messages.account;

public interface AccountListener
{
	void onLocked();
	void onUnlocked();
	void onError(int code, String message);
}
