/*
 * Forwards code and text to fireStatusG; if parsing fails in StatusParser, this is still called,
 * with code 0 and a null text.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

/**
 * Status reply reported through fireStatusG.
 */
public class ResponseHandler31053 extends StatusParser {
	public ResponseHandler31053(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void fire(int code, String text) {
		listener.fireStatusG(code, text);
	}
}
