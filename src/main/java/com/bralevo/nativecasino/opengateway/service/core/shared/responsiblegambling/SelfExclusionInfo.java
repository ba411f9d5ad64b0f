/*
 * Holds a self-exclusion response: a code and player text, flags and an interval as ints, a
 * periods string, a timezone and one ProductInfo. All fields are package-private, and within this
 * class only the constructor assigns them.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

public class SelfExclusionInfo {
    
    String code;
    int selfexclusionallowed;
    String player;
    ProductInfo casinoInfo;
    String periods;
    /**
     * The int flags are stored exactly as passed; nothing here limits them to 0 or 1.
     */
    int disabledeposits;
    int panicbuttoninterval;
    String timezone;

    /**
     * The parameter info is stored in the field casinoInfo, which getCasinoInfo returns; every
     * other parameter maps to the field with the same name.
     */
    public SelfExclusionInfo( String code, int selfexclusionallowed, String player, ProductInfo info, String periods, int disabledeposits, int panicbuttoninterval, String timezone ) {
        this.code = code;
        this.selfexclusionallowed = selfexclusionallowed;
        this.player = player;
        this.casinoInfo = info;
        this.periods = periods;
        this.disabledeposits = disabledeposits;
        this.panicbuttoninterval = panicbuttoninterval;
        this.timezone = timezone;
    }

    public String getCode() {
        return code;
    }

    public int getSelfexclusionallowed() {
        return selfexclusionallowed;
    }

    public String getPlayer() {
        return player;
    }

    public ProductInfo getCasinoInfo() {
        return casinoInfo;
    }

    public String getPeriods() {
        return periods;
    }

    public int getDisabledeposits() {
        return disabledeposits;
    }

    public int getPanicbuttoninterval() {
        return panicbuttoninterval;
    }

    public String getTimezone() {
        return timezone;
    }
    
}
