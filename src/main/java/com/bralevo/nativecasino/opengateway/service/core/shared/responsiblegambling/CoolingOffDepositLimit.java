/*
 * Extends DepositLimit with a start date, a reset date and a remaining limit, and builds itself
 * from a JSON object through fromJson. Missing string keys become empty strings and missing money
 * keys become null before the constructor runs.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

import org.json.JSONException;
import org.json.JSONObject;

public class CoolingOffDepositLimit extends DepositLimit  {
    String startDate;
    String resetDate;
    Money remainingLimit;

    public CoolingOffDepositLimit(String timePeriod, Money amount, String startDate, String resetDate, Money remainingLimit) {
        super(timePeriod, amount);
        this.startDate = startDate;
        this.resetDate = resetDate;
        this.remainingLimit = remainingLimit;
    }
    
    public String getStartDate() {
        return startDate;
    }
    
    public String getResetDate() {
        return resetDate;
    }
    
    public Money getRemainingLimit() {
        return remainingLimit;
    }
    
    /**
     * A string key of the wrong type, or an amount or remainingLimit that is not an object, raises
     * JSONException, which is rethrown as IllegalArgumentException naming the data; errors inside
     * a money object come from Money.fromJson.
     */
    public static CoolingOffDepositLimit fromJson(JSONObject data) {
        String timePeriod;
        Money amount = null;
        String startDate;
        String resetDate;
        Money remainingLimit = null;
        
        try {
            // timePeriod must be monthly, weekly or daily in exactly that case, because
            // DepositLimit passes it to Period.valueOf; an absent key gives an empty string, which
            // valueOf rejects with an IllegalArgumentException that passes through unchanged.
            timePeriod = data.has("timePeriod") ? data.getString("timePeriod") : "";
            amount = data.has("amount") ? Money.fromJson(data.getJSONObject("amount")) : null;
            startDate = data.has("startDate") ? data.getString("startDate") : "";
            resetDate = data.has("resetDate") ? data.getString("resetDate") : "";
            remainingLimit = data.has("remainingLimit") ? Money.fromJson(data.getJSONObject("remainingLimit")) : null;

            return new CoolingOffDepositLimit(timePeriod, amount, startDate, resetDate, remainingLimit);
        } catch (JSONException ex) {
            throw new IllegalArgumentException("wrong deposit limit data " + data);
        }    
    }    
}
