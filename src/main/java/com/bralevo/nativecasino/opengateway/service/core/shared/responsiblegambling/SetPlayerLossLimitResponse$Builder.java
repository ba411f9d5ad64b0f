package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

/**
 * Mutable builder: every setter overwrites one field and returns this, so calls can be chained.
 * Fields that are never set keep Java defaults: 0 for ints, 0.0 for doubles and null for
 * losslimitperiods.
 */
public class SetPlayerLossLimitResponse$Builder {
    private int losslimitallowed;

    private double sessionlosslimit;
    private double waitingsessionlosslimit;
    private double daylosslimit;
    private double waitingdaylosslimit;
    private double weeklosslimit;
    private double monthlosslimit;
    private double waitingweeklosslimit;
    private double waitingmonthlosslimit;
    private int waitinglosslimitaction;
    private int currentlosslimitaction;
    private String losslimitperiods;
    private int losslimitneeded;
    private double sessionremaininglosslimit;
    private double dailyremaininglosslimit;
    private double weeklyremaininglosslimit;
    private double monthlyremaininglosslimit;

    public SetPlayerLossLimitResponse$Builder setLosslimitallowed(int losslimitallowed) {
        this.losslimitallowed = losslimitallowed;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setSessionlosslimit(double sessionlosslimit) {
        this.sessionlosslimit = sessionlosslimit;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setWaitingsessionlosslimit(double waitingsessionlosslimit) {
        this.waitingsessionlosslimit = waitingsessionlosslimit;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setDaylosslimit(double daylosslimit) {
        this.daylosslimit = daylosslimit;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setWaitingdaylosslimit(double waitingdaylosslimit) {
        this.waitingdaylosslimit = waitingdaylosslimit;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setWeeklosslimit(double weeklosslimit) {
        this.weeklosslimit = weeklosslimit;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setMonthlosslimit(double monthlosslimit) {
        this.monthlosslimit = monthlosslimit;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setWaitingweeklosslimit(double waitingweeklosslimit) {
        this.waitingweeklosslimit = waitingweeklosslimit;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setWaitingmonthlosslimit(double waitingmonthlosslimit) {
        this.waitingmonthlosslimit = waitingmonthlosslimit;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setWaitinglosslimitaction(int waitinglosslimitaction) {
        this.waitinglosslimitaction = waitinglosslimitaction;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setCurrentlosslimitaction(int currentlosslimitaction) {
        this.currentlosslimitaction = currentlosslimitaction;
        return this;
    }

    /**
     * No null check here; null is stored as-is and passed on to the response.
     */
    public SetPlayerLossLimitResponse$Builder setLosslimitperiods(String losslimitperiods) {
        this.losslimitperiods = losslimitperiods;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setLosslimitneeded(int losslimitneeded) {
        this.losslimitneeded = losslimitneeded;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setSessionremaininglosslimit(double sessionremaininglosslimit) {
        this.sessionremaininglosslimit = sessionremaininglosslimit;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setDailyremaininglosslimit(double dailyremaininglosslimit) {
        this.dailyremaininglosslimit = dailyremaininglosslimit;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setWeeklyremaininglosslimit(double weeklyremaininglosslimit) {
        this.weeklyremaininglosslimit = weeklyremaininglosslimit;
        return this;
    }

    public SetPlayerLossLimitResponse$Builder setMonthlyremaininglosslimit(double monthlyremaininglosslimit) {
        this.monthlyremaininglosslimit = monthlyremaininglosslimit;
        return this;
    }

    /**
     * All seventeen fields are passed by position, so this list must follow the constructor order
     * exactly, and adjacent doubles can be swapped without a compile error. Each call builds a new
     * response from the current values. The builder can be reused, and later setter calls do not
     * change responses already built.
     */
    public SetPlayerLossLimitResponse createSetPlayerLossLimitResponse() {
        return new SetPlayerLossLimitResponse(losslimitallowed, sessionlosslimit, waitingsessionlosslimit, daylosslimit,
                waitingdaylosslimit, weeklosslimit, monthlosslimit, waitingweeklosslimit, waitingmonthlosslimit,
                waitinglosslimitaction, currentlosslimitaction, losslimitperiods, losslimitneeded,
                sessionremaininglosslimit, dailyremaininglosslimit, weeklyremaininglosslimit, monthlyremaininglosslimit);
    }
}
