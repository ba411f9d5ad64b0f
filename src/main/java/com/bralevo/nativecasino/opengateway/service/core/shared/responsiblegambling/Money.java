/*
 * Holds an amount and its currency code, built either directly or from a JSON object with amount
 * and currencyCode keys.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

import org.json.JSONException;
import org.json.JSONObject;

public class Money {
    double amount;
    String currencyCode;
    
    public Money(double amount, String currencyCode) {
        this.amount = amount;
        this.currencyCode = currencyCode;
    }
    
    /**
     * Reads the same two keys as fromJson and maps a missing or wrong-typed key to
     * IllegalArgumentException in the same way.
     */
    public Money(JSONObject data) {
        try {
            // The amount is a double, so a value such as 0.1 is stored as the nearest binary
            // fraction rather than exactly.
            this.amount = data.getDouble("amount");
            this.currencyCode = data.getString("currencyCode");
        } catch (JSONException ex) {
            throw new IllegalArgumentException("wrong amount data " + data);
        }
    }
    
    public double getAmount() {
        return amount;
    }
    
    public String getCurrencyCode() {
        return currencyCode;
    }
    
    public static Money fromJson(JSONObject data) {
        try {
            return new Money(data.getDouble("amount"), data.getString("currencyCode"));            
        } catch (JSONException ex) {
            throw new IllegalArgumentException("wrong amount data " + data);
        }
    }
}
