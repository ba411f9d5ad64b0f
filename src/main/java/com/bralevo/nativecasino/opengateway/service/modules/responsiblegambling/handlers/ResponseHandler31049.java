/*
 * Although it sits in the handlers package, it extends depositlimit's StatusParser, so it reads
 * code and message the same way (0 and null when absent) before calling fireStatusE.
 */
package com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.handlers;

import com.bralevo.nativecasino.opengateway.service.depositlimit.StatusParser;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

/**
 * Status reply reported through fireStatusE.
 */
public class ResponseHandler31049 extends StatusParser {
	public ResponseHandler31049(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void fire(int code, String text) {
		listener.fireStatusE(code, text);
	}
}
