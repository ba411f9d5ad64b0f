package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

/**
 * Collects the thirteen bet limit values through chained setters. Sharing the package lets it call
 * the package-private constructor.
 */
public class SetPlayerBetLimitResponse$Builder {

    /**
     * Any value never set keeps the Java default: 0 for the three ints, 0.0 for the eight doubles
     * and null for the two strings.
     */
    private int betlimitallowed;
    private double sessionbetlimit;
    private double daybetlimit;
    private double weekbetlimit;
    private double monthbetlimit;
    private String waitingbetlimitaction;
    private int currentbetlimitaction;
    private String betlimitperiods;
    private int betlimitneeded;
    private double sessionremainingbetlimit;
    private double dailyremainingbetlimit;
    private double weeklyremainingbetlimit;
    private double monthlyremainingbetlimit;

    public SetPlayerBetLimitResponse$Builder() {
    }

    /**
     * Each setter overwrites the previous value and returns this builder, so calls can be chained
     * in any order.
     */
    public SetPlayerBetLimitResponse$Builder setBetlimitallowed(int betlimitallowed) {
        this.betlimitallowed = betlimitallowed;
        return this;
    }

    public SetPlayerBetLimitResponse$Builder setSessionbetlimit(double sessionbetlimit) {
        this.sessionbetlimit = sessionbetlimit;
        return this;
    }

    public SetPlayerBetLimitResponse$Builder setDaybetlimit(double daybetlimit) {
        this.daybetlimit = daybetlimit;
        return this;
    }

    public SetPlayerBetLimitResponse$Builder setWeekbetlimit(double weekbetlimit) {
        this.weekbetlimit = weekbetlimit;
        return this;
    }

    public SetPlayerBetLimitResponse$Builder setMonthbetlimit(double monthbetlimit) {
        this.monthbetlimit = monthbetlimit;
        return this;
    }

    public SetPlayerBetLimitResponse$Builder setWaitingbetlimitaction(String waitingbetlimitaction) {
        this.waitingbetlimitaction = waitingbetlimitaction;
        return this;
    }

    public SetPlayerBetLimitResponse$Builder setCurrentbetlimitaction(int currentbetlimitaction) {
        this.currentbetlimitaction = currentbetlimitaction;
        return this;
    }

    public SetPlayerBetLimitResponse$Builder setBetlimitperiods(String betlimitperiods) {
        this.betlimitperiods = betlimitperiods;
        return this;
    }

    public SetPlayerBetLimitResponse$Builder setBetlimitneeded(int betlimitneeded) {
        this.betlimitneeded = betlimitneeded;
        return this;
    }

    public SetPlayerBetLimitResponse$Builder setSessionremainingbetlimit(double sessionremainingbetlimit) {
        this.sessionremainingbetlimit = sessionremainingbetlimit;
        return this;
    }

    public SetPlayerBetLimitResponse$Builder setDailyremainingbetlimit(double dailyremainingbetlimit) {
        this.dailyremainingbetlimit = dailyremainingbetlimit;
        return this;
    }

    public SetPlayerBetLimitResponse$Builder setWeeklyremainingbetlimit(double weeklyremainingbetlimit) {
        this.weeklyremainingbetlimit = weeklyremainingbetlimit;
        return this;
    }

    public SetPlayerBetLimitResponse$Builder setMonthlyremainingbetlimit(double monthlyremainingbetlimit) {
        this.monthlyremainingbetlimit = monthlyremainingbetlimit;
        return this;
    }

    /**
     * Arguments reach the constructor by position only. Many of them are doubles next to each
     * other, so reordering them here or in the constructor still compiles and silently swaps
     * values. The builder is never cleared, so calling this again creates a new response with the
     * same values.
     */
    public SetPlayerBetLimitResponse createSetPlayerBetLimitResponse() {
        return new SetPlayerBetLimitResponse(betlimitallowed, sessionbetlimit, daybetlimit, weekbetlimit, monthbetlimit, waitingbetlimitaction, currentbetlimitaction, betlimitperiods, betlimitneeded, sessionremainingbetlimit, dailyremainingbetlimit, weeklyremainingbetlimit, monthlyremainingbetlimit);
    }
}
