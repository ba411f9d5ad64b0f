/*
 * Forwards player-info requests to the CoreWrapper and keeps its own PlayerInfoListeners registry,
 * which addListener and removeListener fill and getListeners hands out so holders of the
 * controller can fire results.
 */
package com.bralevo.nativecasino.opengateway.service.modules.playerinfo;

import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;

public class PlayerInfoController implements PlayerInfoService {
	
	private PlayerInfoListeners listeners;
	private CoreWrapper core;
	
	public PlayerInfoController(CoreWrapper core) {
		this.listeners = new PlayerInfoListeners();
		this.core = core;
	}
	
	public PlayerInfoListeners getListeners() {
		return this.listeners;
	}
	
	@Override
	public void addListener(PlayerInfoListener listener) {
		this.listeners.addListener(listener);
	}
	
	@Override
	public void removeListener(PlayerInfoListener listener) {
		this.listeners.removeListener(listener);
	}
	
	@Override
	public void requestPlayerInfo(String playerName, int[] fields) {
		// Hands the name and the same fields array reference on, unchecked; nothing is returned to
		// the caller here.
		this.core.getPlayerInfo(playerName, fields);
	}
}
