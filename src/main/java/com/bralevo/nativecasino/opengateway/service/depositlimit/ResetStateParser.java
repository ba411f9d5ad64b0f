/*
 * Ignores the message contents and calls fireSettingsLoaded on the listener whenever a message of
 * this kind arrives.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

public class ResetStateParser extends ResponseParser {
	public ResetStateParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void onMessage(String message) {
		listener.fireSettingsLoaded();		
	}
}
