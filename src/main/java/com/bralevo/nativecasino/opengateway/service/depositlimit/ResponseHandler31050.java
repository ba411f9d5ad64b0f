/*
 * StatusParser.onMessage parses the reply and calls this fire once, even after a JSON error, so
 * fireStatusF may receive 0 and null.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

/**
 * Status reply reported through fireStatusF.
 */
public class ResponseHandler31050 extends StatusParser {
	public ResponseHandler31050(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void fire(int code, String text) {
		listener.fireStatusF(code, text);
	}
}
