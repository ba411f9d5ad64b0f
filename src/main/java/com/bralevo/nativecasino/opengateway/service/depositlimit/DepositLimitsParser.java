/*
 * Reads current and waiting deposit limits from a message into two lists of DepositLimit and
 * passes them to fireGenericListsReceived. Both array keys are optional, and an absent key just
 * leaves its list empty. Each element goes through parseDepositLimit, which takes a time period
 * and a nested amount object holding the value and its currency code.
 */
package com.bralevo.nativecasino.opengateway.service.depositlimit;

import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.DepositLimit;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.Money;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListeners;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepositLimitsParser extends ResponseParser {
	public DepositLimitsParser(ResponsibleGamblingListeners listener) {
		super(listener);
	}

	@Override
	public void onMessage(String message) {
		List<DepositLimit> currentDepositLimits = new ArrayList<DepositLimit>();
		List<DepositLimit> waitingDepositLimits = new ArrayList<DepositLimit>();
		try{
			JSONObject data = getData(message);
			if(data.has("currentLimits")){
			    JSONArray currentLimits = data.getJSONArray("currentLimits");
			    for (int i = 0; i < currentLimits.length(); i++) {
			        JSONObject curLimit = currentLimits.getJSONObject(i);
			        DepositLimit dep = parseDepositLimit(curLimit);
			        currentDepositLimits.add(dep);
			    }
		    }
			// The waiting list comes from a second getData result for the same message. A
			// JSONException while reading the current list skips this block entirely, so the
			// waiting list is delivered empty.
			JSONObject data1 = getData(message);
			if(data1.has("waitingLimits")){
				JSONArray waitingLimits = data1.getJSONArray("waitingLimits");
				for (int i = 0; i < waitingLimits.length(); i++) {
					JSONObject waitLimit = waitingLimits.getJSONObject(i);
					DepositLimit dep = parseDepositLimit(waitLimit);
					waitingDepositLimits.add(dep);
				}
			}
		}catch(JSONException e){
		    e.printStackTrace();
		}

		listener.fireGenericListsReceived(currentDepositLimits, waitingDepositLimits);
	}
	
	/**
	 * Builds one DepositLimit from an element such as
	 * {"timePeriod":"day","amount":{"amount":50,"currencyCode":"EUR"}}, which gives period "day"
	 * and Money(50.0, "EUR"). Without "amount", the money is 0.0 with a null currency, and without
	 * "timePeriod", the period is null.
	 */
	private static DepositLimit parseDepositLimit(JSONObject obj) throws JSONException {
		
			String timePeriod = obj.has("timePeriod")? obj.getString("timePeriod"): null;
			double amount = 0.0;
			String currency = null; 
			Money money;
			// If "amount" is present but not an object, getJSONObject throws. The exception
			// propagates to onMessage, which ends that list at this element and drops any later
			// ones.
			if(obj.has("amount")){
				if(obj.has("amount"))
					amount = obj.getJSONObject("amount").getDouble("amount");
				if(obj.getJSONObject("amount").has("currencyCode"))
					currency = obj.getJSONObject("amount").getString("currencyCode");
			}
			money = new Money(amount, currency);
		return new DepositLimit(timePeriod, money);
	}
}
