/*
 * Converts a deposit-limit message into two lists of CoolingOffDepositLimit, current and waiting,
 * and builds each element with CoolingOffDepositLimit.fromJson. It delivers both lists together as
 * a PlayerDepositLimitsInfo through fireDepositLimits. Both arrays are required: getJSONArray
 * throws when a key is missing, and the listener is then fired with whatever had been collected.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.CoolingOffDepositLimit;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.PlayerDepositLimitsInfo;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoolingOffLimitsParser extends ResponseParser {
	public CoolingOffLimitsParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}
	@Override
	public void onMessage(String message) {
		ArrayList<CoolingOffDepositLimit> currentDepositLimits = new ArrayList<CoolingOffDepositLimit>();
		ArrayList<CoolingOffDepositLimit> waitingDepositLimits = new ArrayList<CoolingOffDepositLimit>();
		try{
			JSONObject data = getData(message);
			// With no "currentLimits" key, both lists stay empty. If the element at index 2 is not
			// an object, the current list holds elements 0 and 1 and the waiting list stays empty.
			JSONArray currentLimits = data.getJSONArray("currentLimits");
			for (int i = 0; i < currentLimits.length(); i++) {
				JSONObject curLimit = currentLimits.getJSONObject(i);
				CoolingOffDepositLimit dep = CoolingOffDepositLimit.fromJson(curLimit);
				currentDepositLimits.add(dep);
			}
			// This is reached only once every current element has been parsed, so a missing
			// "waitingLimits" still delivers the full current list.
			JSONArray waitingLimits = data.getJSONArray("waitingLimits");
			for (int i = 0; i < waitingLimits.length(); i++) {
				JSONObject waitLimit = waitingLimits.getJSONObject(i);
				CoolingOffDepositLimit dep = CoolingOffDepositLimit.fromJson(waitLimit);
				waitingDepositLimits.add(dep);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		listener.fireDepositLimits(new PlayerDepositLimitsInfo(currentDepositLimits, waitingDepositLimits));
	}

}
