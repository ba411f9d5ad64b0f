/*
 * Builds a SetPlayerBetLimitResponse from a bet-limit message and passes it to fireBetLimitSet.
 * Each of thirteen optional keys is copied into the builder only when present, so an absent key
 * leaves whatever default the builder holds. Three flags and actions are read as ints, eight limit
 * amounts as doubles, and the waiting action and the period list as strings.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SetPlayerBetLimitResponse;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import org.json.JSONException;
import org.json.JSONObject;

public class BetLimitParser extends ResponseParser {
	public BetLimitParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void onMessage(String message) {
		 // The builder is created outside the try so a response can still be made after a
		 // JSONException, and setters already called before the failure keep their values.
		 SetPlayerBetLimitResponse.Builder res = new SetPlayerBetLimitResponse.Builder();
		 try{
		 JSONObject json = getData(message);
		 if(json.has("betlimitallowed")) res.setBetlimitallowed(json.getInt("betlimitallowed"));
		 if(json.has("sessionbetlimit")) res.setSessionbetlimit(json.getDouble("sessionbetlimit"));
		 if(json.has("daybetlimit")) 	res.setDaybetlimit(json.getDouble("daybetlimit"));
		 if(json.has("weekbetlimit")) 	res.setWeekbetlimit(json.getDouble("weekbetlimit"));
		 if(json.has("monthbetlimit"))	res.setMonthbetlimit(json.getDouble("monthbetlimit"));
		 if(json.has("waitingbetlimitaction"))	res.setWaitingbetlimitaction(json.getString("waitingbetlimitaction"));
		 if(json.has("currentbetlimitaction"))	res.setCurrentbetlimitaction(json.getInt("currentbetlimitaction"));
		 if(json.has("betlimitperiods"))		res.setBetlimitperiods(json.getString("betlimitperiods"));
		 if(json.has("betlimitneeded"))		res.setBetlimitneeded(json.getInt("betlimitneeded"));
		 if(json.has("sessionremainingbetlimit"))	res.setSessionremainingbetlimit(json.getDouble("sessionremainingbetlimit"));
		 if(json.has("dailyremainingbetlimit"))	res.setDailyremainingbetlimit(json.getDouble("dailyremainingbetlimit"));
		 if(json.has("weeklyremainingbetlimit")) res.setWeeklyremainingbetlimit(json.getDouble("weeklyremainingbetlimit"));
		 if(json.has("monthlyremainingbetlimit")) res.setMonthlyremainingbetlimit(json.getDouble("monthlyremainingbetlimit"));
		 }catch(JSONException e){
			 e.printStackTrace();
		 }
		 // This runs even when parsing stopped part way. For example, a non-numeric "daybetlimit"
		 // keeps the allowed flag and the session limit but leaves the week, month and remaining
		 // limits unset.
		 SetPlayerBetLimitResponse setLimits = res.createSetPlayerBetLimitResponse();
		 listener.fireBetLimitSet(setLimits);
	}

}
