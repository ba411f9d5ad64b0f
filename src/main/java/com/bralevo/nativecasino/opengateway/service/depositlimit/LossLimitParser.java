package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SetPlayerLossLimitResponse;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills SetPlayerLossLimitResponse only from keys that are present, so absent keys leave the
 * builder's defaults.
 */
public class LossLimitParser extends ResponseParser{
	public LossLimitParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void onMessage(String message) {
		SetPlayerLossLimitResponse.Builder res = new SetPlayerLossLimitResponse.Builder();
		try{
		JSONObject json = getData(message);
		if(json.has("code"))				res.setLosslimitallowed(json.getInt("code"));
		if(json.has("selfexclusionallowed"))res.setSessionlosslimit(json.getDouble("selfexclusionallowed"));
		if(json.has("player"))				res.setWaitingsessionlosslimit(json.getDouble("player"));
		if(json.has("endtype"))				res.setDaylosslimit(json.getDouble("endtype"));
		if(json.has("product"))				res.setWaitingdaylosslimit(json.getDouble("product"));
		if(json.has("periods"))				res.setWeeklosslimit(json.getDouble("periods"));
		if(json.has("disabledeposits"))		res.setMonthlosslimit(json.getDouble("disabledeposits"));
		if(json.has("panicbuttoninterval"))	res.setWaitingweeklosslimit(json.getDouble("panicbuttoninterval"));
		if(json.has("timezone"))			res.setWaitingmonthlosslimit(json.getDouble("timezone"));
		}catch(JSONException e){
			e.printStackTrace();
		}
		 // Built and fired even after a JSON error, carrying only the setters applied before it.
		 SetPlayerLossLimitResponse setLimits = res.createSetPlayerLossLimitResponse();
		 listener.fireLossLimitSet(setLimits);
	}

}
