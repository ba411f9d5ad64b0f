/*
 * Holds the figures of a loss-limit result as fields that are set once through the nested Builder.
 * A caller chains setters on a Builder in any order and then calls
 * createSetPlayerLossLimitResponse. That method passes every builder field by position into the
 * package-private constructor. Any field left unset keeps its Java default: zero for the numbers
 * and null for losslimitperiods.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

/**
 * The class only stores values; its fields are neither final nor private, so code in the same
 * package can read and reassign them after construction.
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
    /**
     * The int fields losslimitallowed, waitinglosslimitaction, currentlosslimitaction and
     * losslimitneeded are passed through unchanged; nothing in this class interprets their values.
     */
    int waitinglosslimitaction;
    int currentlosslimitaction;
    String losslimitperiods;
    int losslimitneeded;
    /**
     * The four remaining-limit values come from the caller and are not computed from the limit
     * fields above.
     */
    double sessionremaininglosslimit;
    double dailyremaininglosslimit;
    double weeklyremaininglosslimit;
    double monthlyremaininglosslimit;

    /**
     * Package-private, so code outside this package must go through Builder. The arguments are
     * positional and many share a type, so swapping two doubles such as daylosslimit and
     * weeklosslimit still compiles; any change here must also be made to the argument order in
     * createSetPlayerLossLimitResponse.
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

    /**
     * Collects values one setter at a time and has no synchronisation. A builder on which only
     * setDaylosslimit(50) is called yields daylosslimit 50.0, every other number 0 and
     * losslimitperiods null.
     */
    public static class Builder {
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

        /**
         * Each setter stores its argument as given, with no range check, and returns this so that
         * calls can be chained; if the same setter is called twice, only the last value is kept.
         */
        public Builder setLosslimitallowed(int losslimitallowed) {
            this.losslimitallowed = losslimitallowed;
            return this;
        }

        public Builder setSessionlosslimit(double sessionlosslimit) {
            this.sessionlosslimit = sessionlosslimit;
            return this;
        }

        public Builder setWaitingsessionlosslimit(double waitingsessionlosslimit) {
            this.waitingsessionlosslimit = waitingsessionlosslimit;
            return this;
        }

        public Builder setDaylosslimit(double daylosslimit) {
            this.daylosslimit = daylosslimit;
            return this;
        }

        public Builder setWaitingdaylosslimit(double waitingdaylosslimit) {
            this.waitingdaylosslimit = waitingdaylosslimit;
            return this;
        }

        public Builder setWeeklosslimit(double weeklosslimit) {
            this.weeklosslimit = weeklosslimit;
            return this;
        }

        public Builder setMonthlosslimit(double monthlosslimit) {
            this.monthlosslimit = monthlosslimit;
            return this;
        }

        public Builder setWaitingweeklosslimit(double waitingweeklosslimit) {
            this.waitingweeklosslimit = waitingweeklosslimit;
            return this;
        }

        public Builder setWaitingmonthlosslimit(double waitingmonthlosslimit) {
            this.waitingmonthlosslimit = waitingmonthlosslimit;
            return this;
        }

        public Builder setWaitinglosslimitaction(int waitinglosslimitaction) {
            this.waitinglosslimitaction = waitinglosslimitaction;
            return this;
        }

        public Builder setCurrentlosslimitaction(int currentlosslimitaction) {
            this.currentlosslimitaction = currentlosslimitaction;
            return this;
        }

        /**
         * Stores the reference it is given, null included, and createSetPlayerLossLimitResponse
         * hands that same reference to the response.
         */
        public Builder setLosslimitperiods(String losslimitperiods) {
            this.losslimitperiods = losslimitperiods;
            return this;
        }

        public Builder setLosslimitneeded(int losslimitneeded) {
            this.losslimitneeded = losslimitneeded;
            return this;
        }

        public Builder setSessionremaininglosslimit(double sessionremaininglosslimit) {
            this.sessionremaininglosslimit = sessionremaininglosslimit;
            return this;
        }

        public Builder setDailyremaininglosslimit(double dailyremaininglosslimit) {
            this.dailyremaininglosslimit = dailyremaininglosslimit;
            return this;
        }

        public Builder setWeeklyremaininglosslimit(double weeklyremaininglosslimit) {
            this.weeklyremaininglosslimit = weeklyremaininglosslimit;
            return this;
        }

        public Builder setMonthlyremaininglosslimit(double monthlyremaininglosslimit) {
            this.monthlyremaininglosslimit = monthlyremaininglosslimit;
            return this;
        }

        /**
         * Reads the builder's fields at the moment of the call, so the builder can be reused: two
         * calls give two separate responses, and a setter called between them changes only the
         * second. The argument order must match the constructor exactly.
         */
        public SetPlayerLossLimitResponse createSetPlayerLossLimitResponse() {
            return new SetPlayerLossLimitResponse(losslimitallowed, sessionlosslimit, waitingsessionlosslimit, daylosslimit,
                    waitingdaylosslimit, weeklosslimit, monthlosslimit, waitingweeklosslimit, waitingmonthlosslimit,
                    waitinglosslimitaction, currentlosslimitaction, losslimitperiods, losslimitneeded,
                    sessionremaininglosslimit, dailyremaininglosslimit, weeklyremaininglosslimit, monthlyremaininglosslimit);
        }
    }
}
