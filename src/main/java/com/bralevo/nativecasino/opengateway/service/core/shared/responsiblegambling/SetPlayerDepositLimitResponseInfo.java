/*
 * Carries the deposit-limit details returned for a player: a single limit amount, period and
 * remaining figure, casino default day, week and month limits plus an override, the player's own
 * day, week and month limits and what remains of each, waiting values, and a few int and String
 * fields. The nested Builder collects values through chained setters. Its create method then
 * passes all twenty-four values in one positional call to the package-private constructor. Every
 * field has a public getter and none has a setter, so outside this package the object is
 * read-only.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

public class SetPlayerDepositLimitResponseInfo {

    /**
     * This is the only private field. The other twenty-three are package-private, so same-package
     * code can reassign them directly, while this one is fixed once the constructor runs and is
     * readable only through getDepositlimitallowed.
     */
    private int depositlimitallowed;
    /**
     * The single-period fields here sit beside the per-day, week and month fields further down,
     * but the class keeps no link between them. Nothing checks, for example, that
     * depositlimitremaining matches the remaining value for the period named in
     * depositlimittimeperiod.
     */
    String depositlimittimeperiod;
    double depositlimitamount;
    double depositlimitremaining;
    int depositlimitneededmultiple;
    /**
     * The casino default limits are stored separately from the player's own day, week and month
     * limits. The class never chooses between the two sets, so any decision on which one applies
     * is made by the code that fills the Builder.
     */
    double casinodefaultdepositlimitday;
    double casinodefaultdepositlimitweek;
    double casinodefaultdepositlimitmonth;
    double casinodefaultdepositlimitoverride;
    double daydepositlimit;
    double weekdepositlimit;
    double monthdepositlimit;
    double dayremainingdepositlimit;
    double weekremainingdepositlimit;
    double monthremainingdepositlimit;
    /**
     * Waiting values are held next to the current ones and are not merged into them. A Builder
     * that never sets them leaves them at 0.0, which a reader cannot tell apart from an explicit
     * zero.
     */
    double waitingdaydepositlimit;
    double waitingweekdepositlimit;
    double waitingmonthdepositlimit;
    /**
     * This value is stored as given and is not computed here from the per-period remaining fields.
     * If it must agree with them, the code filling the Builder has to ensure it.
     */
    double depositlimiteffectiveremaining;
    String depositlimitperiods;
    int depositlimitneeded;
    /**
     * Periods and the period start are plain Strings with no parsing or format check. An unset
     * value stays null, and its getter returns null.
     */
    String waitingdepositlimittimeperiod;
    double waitingdepositlimitamount;
    String waitingdepositlimitperiodstart;

    /**
     * Package-private, so outside this package the Builder is the only way to create an instance.
     * Every argument is stored as given, with no range, null or consistency check, so a negative
     * or NaN amount passes straight through.
     */
    SetPlayerDepositLimitResponseInfo(
            int depositlimitallowed,
            String depositlimittimeperiod,
            double depositlimitamount,
            double depositlimitremaining,
            int depositlimitneededmultiple,
            double casinodefaultdepositlimitday,
            double casinodefaultdepositlimitweek,
            double casinodefaultdepositlimitmonth,
            double casinodefaultdepositlimitoverride,
            double daydepositlimit,
            double weekdepositlimit,
            double monthdepositlimit,
            double dayremainingdepositlimit,
            double weekremainingdepositlimit,
            double monthremainingdepositlimit,
            double waitingdaydepositlimit,
            double waitingweekdepositlimit,
            double waitingmonthdepositlimit,
            double depositlimiteffectiveremaining,
            String depositlimitperiods,
            int depositlimitneeded,
            String waitingdepositlimittimeperiod,
            double waitingdepositlimitamount,
            String waitingdepositlimitperiodstart
    ) {
        this.depositlimitallowed = depositlimitallowed;
        this.depositlimittimeperiod = depositlimittimeperiod;
        this.depositlimitamount = depositlimitamount;
        this.depositlimitremaining = depositlimitremaining;
        this.depositlimitneededmultiple = depositlimitneededmultiple;
        this.casinodefaultdepositlimitday = casinodefaultdepositlimitday;
        this.casinodefaultdepositlimitweek = casinodefaultdepositlimitweek;
        this.casinodefaultdepositlimitmonth = casinodefaultdepositlimitmonth;
        this.casinodefaultdepositlimitoverride = casinodefaultdepositlimitoverride;
        this.daydepositlimit = daydepositlimit;
        this.weekdepositlimit = weekdepositlimit;
        this.monthdepositlimit = monthdepositlimit;
        this.dayremainingdepositlimit = dayremainingdepositlimit;
        this.weekremainingdepositlimit = weekremainingdepositlimit;
        this.monthremainingdepositlimit = monthremainingdepositlimit;
        this.waitingdaydepositlimit = waitingdaydepositlimit;
        this.waitingweekdepositlimit = waitingweekdepositlimit;
        this.waitingmonthdepositlimit = waitingmonthdepositlimit;
        this.depositlimiteffectiveremaining = depositlimiteffectiveremaining;
        this.depositlimitperiods = depositlimitperiods;
        this.depositlimitneeded = depositlimitneeded;
        this.waitingdepositlimittimeperiod = waitingdepositlimittimeperiod;
        this.waitingdepositlimitamount = waitingdepositlimitamount;
        this.waitingdepositlimitperiodstart = waitingdepositlimitperiodstart;
    }

    /**
     * Getters return the stored values directly. Every field is a primitive or an immutable
     * String, so callers cannot alter the object through anything a getter returns.
     */
    public int getDepositlimitallowed() {
        return depositlimitallowed;
    }

    public String getDepositlimittimeperiod() {
        return depositlimittimeperiod;
    }

    public double getDepositlimitamount() {
        return depositlimitamount;
    }

    public double getDepositlimitremaining() {
        return depositlimitremaining;
    }

    public int getDepositlimitneededmultiple() {
        return depositlimitneededmultiple;
    }

    public double getCasinodefaultdepositlimitday() {
        return casinodefaultdepositlimitday;
    }

    public double getCasinodefaultdepositlimitweek() {
        return casinodefaultdepositlimitweek;
    }

    public double getCasinodefaultdepositlimitmonth() {
        return casinodefaultdepositlimitmonth;
    }

    public double getCasinodefaultdepositlimitoverride() {
        return casinodefaultdepositlimitoverride;
    }

    public double getDaydepositlimit() {
        return daydepositlimit;
    }

    public double getWeekdepositlimit() {
        return weekdepositlimit;
    }

    public double getMonthdepositlimit() {
        return monthdepositlimit;
    }

    public double getDayremainingdepositlimit() {
        return dayremainingdepositlimit;
    }

    public double getWeekremainingdepositlimit() {
        return weekremainingdepositlimit;
    }

    public double getMonthremainingdepositlimit() {
        return monthremainingdepositlimit;
    }

    public double getWaitingdaydepositlimit() {
        return waitingdaydepositlimit;
    }

    public double getWaitingweekdepositlimit() {
        return waitingweekdepositlimit;
    }

    public double getWaitingmonthdepositlimit() {
        return waitingmonthdepositlimit;
    }

    public double getDepositlimiteffectiveremaining() {
        return depositlimiteffectiveremaining;
    }

    public String getDepositlimitperiods() {
        return depositlimitperiods;
    }

    public int getDepositlimitneeded() {
        return depositlimitneeded;
    }

    public String getWaitingdepositlimittimeperiod() {
        return waitingdepositlimittimeperiod;
    }

    public double getWaitingdepositlimitamount() {
        return waitingdepositlimitamount;
    }

    public String getWaitingdepositlimitperiodstart() {
        return waitingdepositlimitperiodstart;
    }

    /**
     * Builder fields start at Java defaults, so any value left unset reaches the built object as 0
     * for an int, 0.0 for a double and null for a String. The builder is mutable and its setters
     * are not synchronized, so one instance should not be filled from several threads at once.
     */
    public static class Builder {

        private int depositlimitallowed;
        private String depositlimittimeperiod;
        private double depositlimitamount;
        private double depositlimitremaining;
        private int depositlimitneededmultiple;
        private double casinodefaultdepositlimitday;
        private double casinodefaultdepositlimitweek;
        private double casinodefaultdepositlimitmonth;
        private double casinodefaultdepositlimitoverride;
        private double daydepositlimit;
        private double weekdepositlimit;
        private double monthdepositlimit;
        private double dayremainingdepositlimit;
        private double weekremainingdepositlimit;
        private double monthremainingdepositlimit;
        private double waitingdaydepositlimit;
        private double waitingweekdepositlimit;
        private double waitingmonthdepositlimit;
        private double depositlimiteffectiveremaining;
        private String depositlimitperiods;
        private int depositlimitneeded;
        private String waitingdepositlimittimeperiod;
        private double waitingdepositlimitamount;
        private String waitingdepositlimitperiodstart;

        public Builder() {
        }

        /**
         * Each setter overwrites one field and returns this for chaining. A repeated call keeps
         * only the last value. Setter order does not matter, because nothing is computed until the
         * create call.
         */
        public Builder setDepositlimitallowed(int depositlimitallowed) {
            this.depositlimitallowed = depositlimitallowed;
            return this;
        }

        public Builder setDepositlimittimeperiod(String depositlimittimeperiod) {
            this.depositlimittimeperiod = depositlimittimeperiod;
            return this;
        }

        public Builder setDepositlimitamount(double depositlimitamount) {
            this.depositlimitamount = depositlimitamount;
            return this;
        }

        public Builder setDepositlimitremaining(double depositlimitremaining) {
            this.depositlimitremaining = depositlimitremaining;
            return this;
        }

        public Builder setDepositlimitneededmultiple(int depositlimitneededmultiple) {
            this.depositlimitneededmultiple = depositlimitneededmultiple;
            return this;
        }

        public Builder setCasinodefaultdepositlimitday(double casinodefaultdepositlimitday) {
            this.casinodefaultdepositlimitday = casinodefaultdepositlimitday;
            return this;
        }

        public Builder setCasinodefaultdepositlimitweek(double casinodefaultdepositlimitweek) {
            this.casinodefaultdepositlimitweek = casinodefaultdepositlimitweek;
            return this;
        }

        public Builder setCasinodefaultdepositlimitmonth(double casinodefaultdepositlimitmonth) {
            this.casinodefaultdepositlimitmonth = casinodefaultdepositlimitmonth;
            return this;
        }

        public Builder setCasinodefaultdepositlimitoverride(double casinodefaultdepositlimitoverride) {
            this.casinodefaultdepositlimitoverride = casinodefaultdepositlimitoverride;
            return this;
        }

        public Builder setDaydepositlimit(double daydepositlimit) {
            this.daydepositlimit = daydepositlimit;
            return this;
        }

        public Builder setWeekdepositlimit(double weekdepositlimit) {
            this.weekdepositlimit = weekdepositlimit;
            return this;
        }

        public Builder setMonthdepositlimit(double monthdepositlimit) {
            this.monthdepositlimit = monthdepositlimit;
            return this;
        }

        public Builder setDayremainingdepositlimit(double dayremainingdepositlimit) {
            this.dayremainingdepositlimit = dayremainingdepositlimit;
            return this;
        }

        public Builder setWeekremainingdepositlimit(double weekremainingdepositlimit) {
            this.weekremainingdepositlimit = weekremainingdepositlimit;
            return this;
        }

        public Builder setMonthremainingdepositlimit(double monthremainingdepositlimit) {
            this.monthremainingdepositlimit = monthremainingdepositlimit;
            return this;
        }

        public Builder setWaitingdaydepositlimit(double waitingdaydepositlimit) {
            this.waitingdaydepositlimit = waitingdaydepositlimit;
            return this;
        }

        public Builder setWaitingweekdepositlimit(double waitingweekdepositlimit) {
            this.waitingweekdepositlimit = waitingweekdepositlimit;
            return this;
        }

        public Builder setWaitingmonthdepositlimit(double waitingmonthdepositlimit) {
            this.waitingmonthdepositlimit = waitingmonthdepositlimit;
            return this;
        }

        public Builder setDepositlimiteffectiveremaining(double depositlimiteffectiveremaining) {
            this.depositlimiteffectiveremaining = depositlimiteffectiveremaining;
            return this;
        }

        public Builder setDepositlimitperiods(String depositlimitperiods) {
            this.depositlimitperiods = depositlimitperiods;
            return this;
        }

        public Builder setDepositlimitneeded(int depositlimitneeded) {
            this.depositlimitneeded = depositlimitneeded;
            return this;
        }

        public Builder setWaitingdepositlimittimeperiod(String waitingdepositlimittimeperiod) {
            this.waitingdepositlimittimeperiod = waitingdepositlimittimeperiod;
            return this;
        }

        public Builder setWaitingdepositlimitamount(double waitingdepositlimitamount) {
            this.waitingdepositlimitamount = waitingdepositlimitamount;
            return this;
        }

        public Builder setWaitingdepositlimitperiodstart(String waitingdepositlimitperiodstart) {
            this.waitingdepositlimitperiodstart = waitingdepositlimitperiodstart;
            return this;
        }

        /**
         * The arguments must follow the constructor's parameter order exactly. Seventeen of the
         * twenty-four are doubles, many in long runs, so a swapped pair would compile and silently
         * put, say, a week figure into a day field. Each call builds a new instance from the
         * Builder's current values, so the Builder can be reused: change one setter and call again
         * to get a second object, leaving the first unchanged.
         */
        public SetPlayerDepositLimitResponseInfo createSetPlayerDepositLimitResponseInfo() {
            return new SetPlayerDepositLimitResponseInfo(depositlimitallowed, depositlimittimeperiod, depositlimitamount, depositlimitremaining, depositlimitneededmultiple, casinodefaultdepositlimitday, casinodefaultdepositlimitweek, casinodefaultdepositlimitmonth, casinodefaultdepositlimitoverride, daydepositlimit, weekdepositlimit, monthdepositlimit, dayremainingdepositlimit, weekremainingdepositlimit, monthremainingdepositlimit, waitingdaydepositlimit, waitingweekdepositlimit, waitingmonthdepositlimit, depositlimiteffectiveremaining, depositlimitperiods, depositlimitneeded, waitingdepositlimittimeperiod, waitingdepositlimitamount, waitingdepositlimitperiodstart);
        }
    }
}
