/*
 * Callbacks for a player-info answer, or for an error with code, response, message id and text.
 */
package com.bralevo.nativecasino.opengateway.service.modules.playerinfo;

import java.util.ArrayList;
import java.util.HashMap;

public interface PlayerInfoListener {
	
	void onPlayerInfoReceived(String playerName, ArrayList values, HashMap properties);
	
	void onErrorReceived(int errorCode, String response, int msgId, String errorMsg);
	
}
