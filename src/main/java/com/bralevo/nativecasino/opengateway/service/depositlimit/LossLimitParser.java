/*
 * Fills a SetPlayerLossLimitResponse builder from a loss-limit message and passes the built
 * response to fireLossLimitSet. Nine optional keys are copied only when present: one int flag, and
 * eight double limits covering session, day, week and month in both current and waiting forms.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SetPlayerLossLimitResponse;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import org.json.JSONException;
import org.json.JSONObject;

public class LossLimitParser extends ResponseParser{
	public LossLimitParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void onMessage(String message) {
		SetPlayerLossLimitResponse.Builder res = new SetPlayerLossLimitResponse.Builder();
		try{
		JSONObject json = getData(message);
		// Keys are read in this order, so a non-numeric value stops the copying there. For
		// example, a bad "daylosslimit" keeps the allowed flag, the session limit and the waiting
		// session limit but leaves the day, week and month limits unset.
		if(json.has("losslimitallowed"))		res.setLosslimitallowed(json.getInt("losslimitallowed"));
		if(json.has("sessionlosslimit"))		res.setSessionlosslimit(json.getDouble("sessionlosslimit"));
		if(json.has("waitingsessionlosslimit"))	res.setWaitingsessionlosslimit(json.getDouble("waitingsessionlosslimit"));
		if(json.has("daylosslimit"))			res.setDaylosslimit(json.getDouble("daylosslimit"));
		if(json.has("waitingdaylosslimit"))		res.setWaitingdaylosslimit(json.getDouble("waitingdaylosslimit"));
		if(json.has("weeklosslimit"))			res.setWeeklosslimit(json.getDouble("weeklosslimit"));
		if(json.has("monthlosslimit"))			res.setMonthlosslimit(json.getDouble("monthlosslimit"));
		if(json.has("waitingweeklosslimit"))	res.setWaitingweeklosslimit(json.getDouble("waitingweeklosslimit"));
		if(json.has("waitingmonthlosslimit"))	res.setWaitingmonthlosslimit(json.getDouble("waitingmonthlosslimit"));
		}catch(JSONException e){
			e.printStackTrace();
		}
		 // The builder lives outside the try, so a response is created and fired even when parsing
		 // stopped early.
		 SetPlayerLossLimitResponse setLimits = res.createSetPlayerLossLimitResponse();
		 listener.fireLossLimitSet(setLimits);
	}

}
