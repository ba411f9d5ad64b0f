/*
 * Implements FreeSpinEventSource by keeping listeners in its own IronMan2EventDispatcher and
 * passing free-spin requests to CoreWrapper. getDispatcher exposes that dispatcher for delivering
 * client state.
 */
package com.bralevo.nativecasino.opengateway.service.events.ironman2;

import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.ironman2.FreeSpinRequestInfo;

public class IronMan2Controller implements FreeSpinEventSource {

	CoreWrapper core;
	IronMan2EventDispatcher dispatcher = new IronMan2EventDispatcher();

	public IronMan2Controller(CoreWrapper coreWrapper) {
		core = coreWrapper;
	}

	public IronMan2EventDispatcher getDispatcher() {
		return dispatcher;
	}

	@Override
	public void addListener(IronMan2Listener listener) {
		dispatcher.addListener(listener);
	}

	@Override
	public void removeListener(IronMan2Listener listener) {
		dispatcher.removeListener(listener);
	}

	@Override
	public void requestFreeSpins(FreeSpinRequestInfo info) {
		// Only the bonus id and state index are read from info, which must not be null.
		core.startFreeSpinsIronMan2(info.getBonusId(), info.getStateIndex());

	}

}
