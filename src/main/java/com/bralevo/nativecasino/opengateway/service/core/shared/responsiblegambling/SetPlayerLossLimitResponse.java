package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

/**
 * Plain holder for a loss-limit reply. Its fields are package-private and store whatever values
 * were passed in, with no range checks.
 */
public class SetPlayerLossLimitResponse {

    int losslimitallowed;
    double sessionlosslimit;
    double waitingsessionlosslimit;
    double daylosslimit;
    double waitingdaylosslimit;
    double weeklosslimit;
    double monthlosslimit;
    double waitingweeklosslimit;
    double waitingmonthlosslimit;
    int waitinglosslimitaction;
    int currentlosslimitaction;
    String losslimitperiods;
    int losslimitneeded;
    double sessionremaininglosslimit;
    double dailyremaininglosslimit;
    double weeklyremaininglosslimit;
    double monthlyremaininglosslimit;

    /**
     * This constructor is package-private, so instances are created from within this package, such
     * as by the builder. The argument order is not pairwise. Week and month limits come before
     * their waiting values, unlike session and day. Since these are all doubles, a swapped pair
     * still compiles.
     */
    SetPlayerLossLimitResponse(int losslimitallowed, double sessionlosslimit, double waitingsessionlosslimit,
                               double daylosslimit, double waitingdaylosslimit, double weeklosslimit,
                               double monthlosslimit, double waitingweeklosslimit, double waitingmonthlosslimit,
                               int waitinglosslimitaction, int currentlosslimitaction, String losslimitperiods,
                               int losslimitneeded, double sessionremaininglosslimit, double dailyremaininglosslimit,
                               double weeklyremaininglosslimit, double monthlyremaininglosslimit) {
        this.losslimitallowed = losslimitallowed;
        this.sessionlosslimit = sessionlosslimit;
        this.waitingsessionlosslimit = waitingsessionlosslimit;
        this.daylosslimit = daylosslimit;
        this.waitingdaylosslimit = waitingdaylosslimit;
        this.weeklosslimit = weeklosslimit;
        this.monthlosslimit = monthlosslimit;
        this.waitingweeklosslimit = waitingweeklosslimit;
        this.waitingmonthlosslimit = waitingmonthlosslimit;
        this.waitinglosslimitaction = waitinglosslimitaction;
        this.currentlosslimitaction = currentlosslimitaction;
        this.losslimitperiods = losslimitperiods;
        this.losslimitneeded = losslimitneeded;
        this.sessionremaininglosslimit = sessionremaininglosslimit;
        this.dailyremaininglosslimit = dailyremaininglosslimit;
        this.weeklyremaininglosslimit = weeklyremaininglosslimit;
        this.monthlyremaininglosslimit = monthlyremaininglosslimit;
    }
}
