/*
 * Base for the parsers in this package: a MessageHandler that keeps the
 * ResponsibleGamblingListeners passed at construction, through which each subclass's onMessage
 * reports its result.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.messages.MessageHandler;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

public abstract class ResponseParser extends MessageHandler {
	
	/**
	 * This field is final, so each parser reports to the same listener for its whole life.
	 */
	protected final ResponsibleGamblingListeners listener;
	
	public ResponseParser(ResponsibleGamblingListeners listener) {
		super();
		this.listener = listener;
	}
}
