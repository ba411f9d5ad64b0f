/*
 * Same body as ResponseHandler31037: both report through fireStatusC, so the listener cannot tell
 * the two replies apart by callback alone.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

/**
 * Status reply reported through fireStatusC.
 */
public class ResponseHandler31039 extends StatusParser {
	public ResponseHandler31039(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void fire(int code, String text) {
		listener.fireStatusC(code, text);
	}
}
