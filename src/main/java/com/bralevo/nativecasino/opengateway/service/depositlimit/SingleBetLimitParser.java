/*
 * Reads single-bet limit settings and passes them to fireTransactionRecorded: the limit periods, a
 * needed flag, the current amount as a double, the period name, start and end strings, and a time
 * zone. Missing keys give null, 0 or 0.0.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleBetLimitParser extends ResponseParser {
	public SingleBetLimitParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	protected void onMessage(String message) {
		String limitationPeriods = null;
		int singleBetLimitNeeded = 0;
		double currentTransactionLimit = 0.0;
		String currentTimePeriod = null;
		String currentPeriodStart = null;
		String currentPeriodEnd = null;
		String timeZone = null;	
		try{
			JSONObject data = getData(message);
			limitationPeriods = data.has("singlebetlimitperiods")? data.getString("singlebetlimitperiods"):null;
			singleBetLimitNeeded = data.has("singlebetlimitneeded")? data.getInt("singlebetlimitneeded"):0;
			currentTransactionLimit = data.has("singlebetamount")? data.getDouble("singlebetamount"):0.0;
			currentTimePeriod = data.has("singlebetperiod")? data.getString("singlebetperiod"):null;
			currentPeriodStart = data.has("singlebetstartdate")? data.getString("singlebetstartdate"):null;
			currentPeriodEnd = data.has("singlebetenddate")? data.getString("singlebetenddate"):null;
			// Keys are case-sensitive in org.json, so this looks up "timeZone" exactly, and a
			// message carrying only "timezone" leaves the time zone null.
			timeZone = data.has("timeZone")? data.getString("timeZone"):timeZone;
		}catch(JSONException e){
			e.printStackTrace();
		}
		listener.fireTransactionRecorded(limitationPeriods, singleBetLimitNeeded, currentTransactionLimit, currentTimePeriod, currentPeriodStart, currentPeriodEnd, timeZone);
	}
}
