/*
 * Ignores the message body and calls fireReset on the shared listener whenever a message of this
 * kind arrives.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

public class ClearStateParser extends ResponseParser {
	public ClearStateParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void onMessage(String message) {
		listener.fireReset();
	}
}
