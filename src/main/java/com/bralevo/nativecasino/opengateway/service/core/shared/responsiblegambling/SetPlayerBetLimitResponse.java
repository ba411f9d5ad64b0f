package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

/**
 * Holds the result of a bet limit change as plain values. There are no getters, so only code in
 * this package can read or change these fields.
 */
public class SetPlayerBetLimitResponse {

    int betlimitallowed;
    double sessionbetlimit;
    double daybetlimit;
    double weekbetlimit;
    double monthbetlimit;
    String waitingbetlimitaction;
    int currentbetlimitaction;
    String betlimitperiods;
    int betlimitneeded;
    double sessionremainingbetlimit;
    double dailyremainingbetlimit;
    double weeklyremainingbetlimit;
    double monthlyremainingbetlimit;

    /**
     * This constructor is package-private, so instances come from
     * SetPlayerBetLimitResponse$Builder or other code in this package. Nothing is checked: null
     * strings and any double, including negative or NaN, are stored as given.
     */
    SetPlayerBetLimitResponse(
            int betlimitallowed,
            double sessionbetlimit,
            double daybetlimit,
            double weekbetlimit,
            double monthbetlimit,
            String waitingbetlimitaction,
            int currentbetlimitaction,
            String betlimitperiods,
            int betlimitneeded,
            double sessionremainingbetlimit,
            double dailyremainingbetlimit,
            double weeklyremainingbetlimit,
            double monthlyremainingbetlimit
    ) {
        this.betlimitallowed = betlimitallowed;
        this.sessionbetlimit = sessionbetlimit;
        this.daybetlimit = daybetlimit;
        this.weekbetlimit = weekbetlimit;
        this.monthbetlimit = monthbetlimit;
        this.waitingbetlimitaction = waitingbetlimitaction;
        this.currentbetlimitaction = currentbetlimitaction;
        this.betlimitperiods = betlimitperiods;
        this.betlimitneeded = betlimitneeded;
        this.sessionremainingbetlimit = sessionremainingbetlimit;
        this.dailyremainingbetlimit = dailyremainingbetlimit;
        this.weeklyremainingbetlimit = weeklyremainingbetlimit;
        this.monthlyremainingbetlimit = monthlyremainingbetlimit;
    }

}
