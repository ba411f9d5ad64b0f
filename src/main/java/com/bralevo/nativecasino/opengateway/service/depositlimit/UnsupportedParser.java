/*
 * Rejects every message by throwing a RuntimeException from onMessage; nothing here catches it, so
 * it reaches whoever delivered the message.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

public class UnsupportedParser extends ResponseParser {
	public UnsupportedParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void onMessage(String message) {
		throw new RuntimeException("not implemented yet");
	}
}
