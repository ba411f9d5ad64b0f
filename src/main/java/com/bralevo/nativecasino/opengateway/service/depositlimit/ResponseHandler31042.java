/*
 * Passes the code and message that StatusParser read from the reply's data to fireStatusD; absent
 * fields arrive as 0 and null.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

/**
 * Status reply reported through fireStatusD.
 */
public class ResponseHandler31042 extends StatusParser {
	public ResponseHandler31042(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void fire(int code, String text) {
		listener.fireStatusD(code, text);
	}
}
