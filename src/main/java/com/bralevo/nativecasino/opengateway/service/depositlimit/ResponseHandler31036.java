/*
 * Routes a parsed status reply to fireStatusB on the inherited listener; StatusParser does the
 * JSON reading and sends 0 and null for missing fields.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

/**
 * Status reply reported through fireStatusB.
 */
public class ResponseHandler31036 extends StatusParser {
	public ResponseHandler31036(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void fire(int code, String text) {
		listener.fireStatusB(code, text);
	}
}
