/*
 * Listener given to the deposit-limit waiting dialog; any visibility change, shown or hidden,
 * releases the regulation latch through onReady.
 */
package com.bralevo.nativecasino.controller;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

class DepositLimitCallback implements VisibilityListener {
	final ResponsibleGamblingCallback rgCallback;

	DepositLimitCallback(ResponsibleGamblingCallback responsibleGamblingCallback) {
		this.rgCallback = responsibleGamblingCallback;
	}

	@Override
	public void onToggle(boolean isShowing) {
		rgCallback.controller.regulationState.onReady();
	}
}
