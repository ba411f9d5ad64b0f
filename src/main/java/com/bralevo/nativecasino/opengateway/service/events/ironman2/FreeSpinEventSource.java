/*
 * Contract for registering IronMan2Listener callbacks and sending a free-spin request;
 * IronMan2Controller implements it on CoreWrapper and IronMan2EventDispatcher.
 */
package com.bralevo.nativecasino.opengateway.service.events.ironman2;

import com.bralevo.nativecasino.opengateway.service.core.shared.slots.ironman2.FreeSpinRequestInfo;

public interface FreeSpinEventSource {
	public void addListener(IronMan2Listener listener);
	public void removeListener(IronMan2Listener listener);
	public void requestFreeSpins(FreeSpinRequestInfo freeSpinRequestInfo);
}
