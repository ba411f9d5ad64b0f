/*
 * Reads two reminder flags and a time zone and passes them to fireLimitUpdated. Missing keys give
 * 0 for the flags and null for the time zone.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import org.json.JSONException;
import org.json.JSONObject;

public class GameLimitReminderParser extends ResponseParser {
	public GameLimitReminderParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}
	@Override
	protected void onMessage(String message) {
		int remindGameLimitsOnLogin = 0;
		int remindGameLimitsDuringSession = 0;
		String timeZone = null;
		try {
			JSONObject data = getData(message);
			// The session flag is read before the login flag, so a JSONException on the session
			// value leaves both flags at 0 and the time zone null.
			remindGameLimitsDuringSession = data.has("remindgamelimitsduringsession")? data.getInt("remindgamelimitsduringsession"):0;
			remindGameLimitsOnLogin = data.has("remindgamelimitsonlogin")? data.getInt("remindgamelimitsonlogin"):0;
			timeZone = data.has("timezone")? data.getString("timezone"):timeZone;
		}catch(JSONException e){
			e.printStackTrace();
		}
		// The argument order differs from the read order: the login flag goes first, then the
		// session flag.
		listener.fireLimitUpdated(remindGameLimitsOnLogin, remindGameLimitsDuringSession, timeZone);
	}

}
