/*
 * Holds a deposit limit as a period and a money amount. The constructor parses the period text
 * with Period.valueOf, so it must match a constant exactly: "weekly" works, while "Weekly" throws
 * IllegalArgumentException.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

public class DepositLimit {
    public enum Period {
        monthly,
        weekly,
        daily
    }
    
    Period timePeriod;
    Money amount;

    public DepositLimit(String timePeriod, Money amount) {
        this.timePeriod = Period.valueOf(timePeriod);
        this.amount = amount;
    }
    
    public Period getTimePeriod() {
        return timePeriod;
    }
    
    public Money getAmount() {
        return amount;
    }    
}
