/*
 * Reads session-duration settings (two ints, three strings and a time zone) and passes them to
 * fireSessionInfo. Each value falls back to 0 or null when its key is missing. A JSONException
 * stops reading, but the listener is still called.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionDurationParser extends ResponseParser {
	public SessionDurationParser(ResponsibleGamblingListeners listener) {
			super(listener);
	}

	@Override
	protected void onMessage(String message) {
		int sessionDuration = 0; 
		int sessionDurationAction = 0; 
		String sessionEndDate = null; 
		String timePeriodStart = null; 
		String sessionDurationEndAction = null; 
		String timeZone = null;
		try{
			JSONObject data = getData(message);
			sessionDuration = data.has("sessionduration")? data.getInt("sessionduration"):0; 
			sessionDurationAction = data.has("sessiondurationaction")? data.getInt("sessiondurationaction"):0; 
			// The keys differ from the variable names: the end date comes from
			// "sessiontimeractivationperiodend", the period start from "sessionactivationperiod"
			// and the end action from "sessiontimeraction".
			sessionEndDate = data.has("sessiontimeractivationperiodend")? data.getString("sessiontimeractivationperiodend"):null; 
			timePeriodStart = data.has("sessionactivationperiod")? data.getString("sessionactivationperiod"):null; 
			sessionDurationEndAction = data.has("sessiontimeraction")? data.getString("sessiontimeraction"):null; 
			timeZone = data.has("timezone")? data.getString("timezone"):timeZone;
		}catch(JSONException e){
			e.printStackTrace();
		}
		listener.fireSessionInfo(sessionDuration, sessionDurationAction, sessionEndDate, timePeriodStart, sessionDurationEndAction, timeZone);
	}
}
