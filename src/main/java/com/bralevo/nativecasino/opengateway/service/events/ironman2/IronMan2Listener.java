/*
 * Receives each client state that IronMan2EventDispatcher dispatches to its registered listeners.
 */
package com.bralevo.nativecasino.opengateway.service.events.ironman2;

import com.bralevo.nativecasino.opengateway.service.core.shared.slots.ironman2.IronMan2ClientStateNotificationInfo;

public interface IronMan2Listener {
	void onClientState(IronMan2ClientStateNotificationInfo clientState);
}
