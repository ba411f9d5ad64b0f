/*
 * Collects a list of timeout type strings and a list of PlayerTimeout objects built by
 * PlayerTimeout.fromJson, then passes both to fireListsReceived. Both "types" and "timeouts" are
 * required arrays. A missing key throws, and the lists are delivered as far as they had been
 * filled.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.PlayerTimeout;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerTimeoutsParser extends ResponseParser {
	public PlayerTimeoutsParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}
	@Override
	public void onMessage(String message) {
		ArrayList<String> types = new ArrayList<String>();
		ArrayList<PlayerTimeout> timeouts = new ArrayList<PlayerTimeout>();
		try{
			JSONObject data = getData(message);
			JSONArray arrTypes = data.getJSONArray("types");
			for (int i = 0; i < arrTypes.length(); i++) {
				String type = arrTypes.getString(i);
				types.add(type);
			}
			// If the "types" array is missing or invalid, this line is never reached, so the
			// timeouts list is delivered empty even when the message holds timeouts.
			JSONArray arrTimeouts = data.getJSONArray("timeouts");
			for (int i = 0; i < arrTimeouts.length(); i++) {
				JSONObject ptJson = arrTimeouts.getJSONObject(i);
				PlayerTimeout pt = PlayerTimeout.fromJson(ptJson);
				timeouts.add(pt);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		listener.fireListsReceived(types, timeouts);
	}

}
