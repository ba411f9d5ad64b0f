/*
 * Keeps a list of IronMan2Listener entries, skipping duplicates by equals. It delivers each client
 * state to every listener in registration order on the caller's thread. The list is its own lock,
 * so registration waits while a dispatch runs.
 */
package com.bralevo.nativecasino.opengateway.service.events.ironman2;

import com.bralevo.nativecasino.opengateway.service.core.shared.slots.ironman2.IronMan2ClientStateNotificationInfo;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class IronMan2EventDispatcher {

	private final List listeners = new LinkedList();
	public void addListener(IronMan2Listener listener) {
		synchronized (listeners) {
		if( !listeners.contains( listener ) ) {
			listeners.add( listener );
		}
		}
	}

	public void removeListener(IronMan2Listener listener) {
		synchronized (listeners) {
		listeners.remove( listener );
		}
	}

	/**
	 * A listener must not add or remove listeners from inside onClientState, or the iterator
	 * throws ConcurrentModificationException.
	 */
	public void dispatchClientState( IronMan2ClientStateNotificationInfo clientState ) {
		synchronized (listeners) {
			for( Iterator i = listeners.iterator(); i.hasNext(); ) {
				((IronMan2Listener) i.next()).onClientState( clientState );
			}
		}
	}

}
