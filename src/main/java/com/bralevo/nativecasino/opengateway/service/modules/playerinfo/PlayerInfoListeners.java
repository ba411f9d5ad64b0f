/*
 * Holds PlayerInfoListener objects in a LinkedList and calls each in registration order when a
 * result or error is fired; every method locks the list itself, so callbacks run on the firing
 * thread while that lock is held.
 */
package com.bralevo.nativecasino.opengateway.service.modules.playerinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PlayerInfoListeners {
	private final List listeners;
	
	public PlayerInfoListeners() {
		this.listeners = new LinkedList();
	}
	
	public void addListener(PlayerInfoListener listener) {
		List lock = this.listeners;
		synchronized (lock) {
			// contains compares with equals, so a listener registered twice is stored and notified
			// once.
			if (!this.listeners.contains(listener)) {
				this.listeners.add(listener);
			}
			
		}
	}
	
	public void removeListener(PlayerInfoListener listener) {
		List lock = this.listeners;
		synchronized (lock) {
			this.listeners.remove(listener);
		}
	}
	
	public void firePlayerInfoReceived(String playerName, ArrayList values, HashMap properties) {
		List lock = this.listeners;
		synchronized (lock) {
			// The same values and properties objects go to every listener, so a change one
			// listener makes is seen by the next.
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				PlayerInfoListener listener = (PlayerInfoListener) iterator.next();
				listener.onPlayerInfoReceived(playerName, values, properties);
			}
			
		}
	}
	
	public void fireErrorReceived(int errorCode, String response, int msgId, String errorMsg) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				PlayerInfoListener listener = (PlayerInfoListener) iterator.next();
				listener.onErrorReceived(errorCode, response, msgId, errorMsg);
			}
			
		}
	}
}
