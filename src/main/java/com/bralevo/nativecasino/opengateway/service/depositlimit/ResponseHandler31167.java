/*
 * Hands the reply's code and message to fireStatusG2, a different callback from the fireStatusG
 * used by ResponseHandler31053; defaults of 0 and null apply.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

/**
 * Status reply reported through fireStatusG2.
 */
public class ResponseHandler31167 extends StatusParser {
	public ResponseHandler31167(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void fire(int code, String text) {
		listener.fireStatusG2(code, text);
	}
}
