/*
 * Contract for registering player-info listeners and asking for chosen fields of a player by name.
 */
package com.bralevo.nativecasino.opengateway.service.modules.playerinfo;

public interface PlayerInfoService {
	
	void addListener(PlayerInfoListener listener);
	
	void removeListener(PlayerInfoListener listener);
	
	void requestPlayerInfo(String szPlayerInfo, int[] fields);
}
