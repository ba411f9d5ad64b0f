/*
 * Holds the figures returned when a player's bet limit is set: three int values, two Strings and
 * eight doubles covering session, day, week and month limits and what remains of each. A caller
 * fills a Builder through chained setters, then calls createSetPlayerBetLimitResponse, which
 * copies every builder field into the package-private constructor in one positional call. The
 * built object has no getters or setters, so its fields can be read or changed only by code in the
 * same package.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

public class SetPlayerBetLimitResponse {

    /**
     * These fields are package-private with no accessors, so only classes in this package can read
     * them, and nothing stops such code from reassigning them on an instance that is already
     * built.
     */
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
     * Package-private, so code outside this package has to go through Builder. Each value is
     * stored exactly as passed, with no range or null check, so a negative amount or NaN is kept
     * as is.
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

    /**
     * A field never set keeps its Java default, so an unset int reaches the response as 0, a
     * double as 0.0 and a String as null. A response built from a fresh Builder is therefore all
     * zeros and nulls. The builder is mutable and not synchronized.
     */
    public static class Builder {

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

        public Builder() {
        }

        /**
         * Each setter overwrites its field and returns the same Builder so calls can be chained;
         * setting a field twice keeps only the last value.
         */
        public Builder setBetlimitallowed(int betlimitallowed) {
            this.betlimitallowed = betlimitallowed;
            return this;
        }

        public Builder setSessionbetlimit(double sessionbetlimit) {
            this.sessionbetlimit = sessionbetlimit;
            return this;
        }

        public Builder setDaybetlimit(double daybetlimit) {
            this.daybetlimit = daybetlimit;
            return this;
        }

        public Builder setWeekbetlimit(double weekbetlimit) {
            this.weekbetlimit = weekbetlimit;
            return this;
        }

        public Builder setMonthbetlimit(double monthbetlimit) {
            this.monthbetlimit = monthbetlimit;
            return this;
        }

        public Builder setWaitingbetlimitaction(String waitingbetlimitaction) {
            this.waitingbetlimitaction = waitingbetlimitaction;
            return this;
        }

        public Builder setCurrentbetlimitaction(int currentbetlimitaction) {
            this.currentbetlimitaction = currentbetlimitaction;
            return this;
        }

        public Builder setBetlimitperiods(String betlimitperiods) {
            this.betlimitperiods = betlimitperiods;
            return this;
        }

        public Builder setBetlimitneeded(int betlimitneeded) {
            this.betlimitneeded = betlimitneeded;
            return this;
        }

        public Builder setSessionremainingbetlimit(double sessionremainingbetlimit) {
            this.sessionremainingbetlimit = sessionremainingbetlimit;
            return this;
        }

        public Builder setDailyremainingbetlimit(double dailyremainingbetlimit) {
            this.dailyremainingbetlimit = dailyremainingbetlimit;
            return this;
        }

        public Builder setWeeklyremainingbetlimit(double weeklyremainingbetlimit) {
            this.weeklyremainingbetlimit = weeklyremainingbetlimit;
            return this;
        }

        public Builder setMonthlyremainingbetlimit(double monthlyremainingbetlimit) {
            this.monthlyremainingbetlimit = monthlyremainingbetlimit;
            return this;
        }

        /**
         * Arguments must follow the constructor's parameter order exactly. Eight of them are
         * doubles, so swapping two would still compile and silently put an amount in the wrong
         * field. Each call returns a new instance holding the builder's current values, so the
         * Builder can be reused. Setters called afterwards do not change responses already
         * created, because every field is a primitive or an immutable String.
         */
        public SetPlayerBetLimitResponse createSetPlayerBetLimitResponse() {
            return new SetPlayerBetLimitResponse(betlimitallowed, sessionbetlimit, daybetlimit, weekbetlimit, monthbetlimit, waitingbetlimitaction, currentbetlimitaction, betlimitperiods, betlimitneeded, sessionremainingbetlimit, dailyremainingbetlimit, weeklyremainingbetlimit, monthlyremainingbetlimit);
        }
    }
}
