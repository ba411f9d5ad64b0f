/*
 * Holds the automatic-withdraw settings of a response: six int values and two pending values kept
 * as strings. The constructor takes camel-case parameters and stores them in all-lowercase fields
 * in the same order, and each getter returns one field unchanged.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

public class AutomaticWithdrawResponse {
    
    /**
     * The fields are package-private, and the getter names follow the lowercase field names, such
     * as getAutowithdrawlimit, not the constructor's camel-case parameter names.
     */
    int autowithdrawlimitallowed;
    int autowithdrawlimitneeded;
    int autowithdrawminlimit;
    int autowithdrawminamount;
    int autowithdrawlimit;
    int autowithdrawamountleftonbalance;
    /**
     * The two pending values are strings, not ints, so callers get raw text and must parse it
     * themselves; a null passed in comes back as null.
     */
    String autowithdrawpendinglimit;
    String autowithdrawpendingamountleftonbalance;

    /**
     * Takes eight positional arguments; the six ints must come in the listed order, because
     * swapping two of them still compiles.
     */
    public AutomaticWithdrawResponse( int autoWithdrawLimitAllowed, int autoWithdrawLimitNeeded, int autoWithdrawMinLimit, int autoWithdrawMinAmount, int autoWithdrawLimit, int autoWithdrawAmountLeftOnBalance, String autoWithdrawPendingLimit, String autoWithdrawPendingAmountLeftOnBalance ) {
        this.autowithdrawlimitallowed = autoWithdrawLimitAllowed;
        this.autowithdrawlimitneeded = autoWithdrawLimitNeeded;
        this.autowithdrawminlimit = autoWithdrawMinLimit;
        this.autowithdrawminamount = autoWithdrawMinAmount;
        this.autowithdrawlimit = autoWithdrawLimit;
        this.autowithdrawamountleftonbalance = autoWithdrawAmountLeftOnBalance;
        this.autowithdrawpendinglimit = autoWithdrawPendingLimit;
        this.autowithdrawpendingamountleftonbalance = autoWithdrawPendingAmountLeftOnBalance;
    }

    public int getAutowithdrawlimitallowed() {
        return autowithdrawlimitallowed;
    }

    public int getAutowithdrawlimitneeded() {
        return autowithdrawlimitneeded;
    }

    public int getAutowithdrawminlimit() {
        return autowithdrawminlimit;
    }

    public int getAutowithdrawminamount() {
        return autowithdrawminamount;
    }

    public int getAutowithdrawlimit() {
        return autowithdrawlimit;
    }

    public int getAutowithdrawamountleftonbalance() {
        return autowithdrawamountleftonbalance;
    }

    public String getAutowithdrawpendinglimit() {
        return autowithdrawpendinglimit;
    }

    public String getAutowithdrawpendingamountleftonbalance() {
        return autowithdrawpendingamountleftonbalance;
    }

}
