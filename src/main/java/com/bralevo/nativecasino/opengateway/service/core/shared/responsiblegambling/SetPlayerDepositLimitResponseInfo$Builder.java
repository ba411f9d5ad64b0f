package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

/**
 * Gathers the twenty-four deposit limit values and passes them to the package-private constructor.
 * It can reach that constructor because both classes share a package.
 */
public class SetPlayerDepositLimitResponseInfo$Builder {

    /**
     * Values that are never set keep the Java defaults: 0 for the three ints, 0.0 for the
     * seventeen doubles and null for the four strings.
     */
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

    public SetPlayerDepositLimitResponseInfo$Builder() {
    }

    /**
     * Each setter overwrites the stored value and returns this builder for chaining, so the order
     * of calls does not matter.
     */
    public SetPlayerDepositLimitResponseInfo$Builder setDepositlimitallowed(int depositlimitallowed) {
        this.depositlimitallowed = depositlimitallowed;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setDepositlimittimeperiod(String depositlimittimeperiod) {
        this.depositlimittimeperiod = depositlimittimeperiod;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setDepositlimitamount(double depositlimitamount) {
        this.depositlimitamount = depositlimitamount;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setDepositlimitremaining(double depositlimitremaining) {
        this.depositlimitremaining = depositlimitremaining;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setDepositlimitneededmultiple(int depositlimitneededmultiple) {
        this.depositlimitneededmultiple = depositlimitneededmultiple;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setCasinodefaultdepositlimitday(double casinodefaultdepositlimitday) {
        this.casinodefaultdepositlimitday = casinodefaultdepositlimitday;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setCasinodefaultdepositlimitweek(double casinodefaultdepositlimitweek) {
        this.casinodefaultdepositlimitweek = casinodefaultdepositlimitweek;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setCasinodefaultdepositlimitmonth(double casinodefaultdepositlimitmonth) {
        this.casinodefaultdepositlimitmonth = casinodefaultdepositlimitmonth;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setCasinodefaultdepositlimitoverride(double casinodefaultdepositlimitoverride) {
        this.casinodefaultdepositlimitoverride = casinodefaultdepositlimitoverride;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setDaydepositlimit(double daydepositlimit) {
        this.daydepositlimit = daydepositlimit;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setWeekdepositlimit(double weekdepositlimit) {
        this.weekdepositlimit = weekdepositlimit;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setMonthdepositlimit(double monthdepositlimit) {
        this.monthdepositlimit = monthdepositlimit;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setDayremainingdepositlimit(double dayremainingdepositlimit) {
        this.dayremainingdepositlimit = dayremainingdepositlimit;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setWeekremainingdepositlimit(double weekremainingdepositlimit) {
        this.weekremainingdepositlimit = weekremainingdepositlimit;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setMonthremainingdepositlimit(double monthremainingdepositlimit) {
        this.monthremainingdepositlimit = monthremainingdepositlimit;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setWaitingdaydepositlimit(double waitingdaydepositlimit) {
        this.waitingdaydepositlimit = waitingdaydepositlimit;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setWaitingweekdepositlimit(double waitingweekdepositlimit) {
        this.waitingweekdepositlimit = waitingweekdepositlimit;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setWaitingmonthdepositlimit(double waitingmonthdepositlimit) {
        this.waitingmonthdepositlimit = waitingmonthdepositlimit;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setDepositlimiteffectiveremaining(double depositlimiteffectiveremaining) {
        this.depositlimiteffectiveremaining = depositlimiteffectiveremaining;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setDepositlimitperiods(String depositlimitperiods) {
        this.depositlimitperiods = depositlimitperiods;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setDepositlimitneeded(int depositlimitneeded) {
        this.depositlimitneeded = depositlimitneeded;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setWaitingdepositlimittimeperiod(String waitingdepositlimittimeperiod) {
        this.waitingdepositlimittimeperiod = waitingdepositlimittimeperiod;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setWaitingdepositlimitamount(double waitingdepositlimitamount) {
        this.waitingdepositlimitamount = waitingdepositlimitamount;
        return this;
    }

    public SetPlayerDepositLimitResponseInfo$Builder setWaitingdepositlimitperiodstart(String waitingdepositlimitperiodstart) {
        this.waitingdepositlimitperiodstart = waitingdepositlimitperiodstart;
        return this;
    }

    /**
     * Arguments go in by position and must match the constructor's parameter list exactly.
     * Seventeen of them are doubles, and the four Strings and three ints can also be swapped among
     * themselves, so a misordered argument compiles and quietly lands in the wrong field. The
     * builder is never cleared, so a second call builds another instance from the same stored
     * values.
     */
    public SetPlayerDepositLimitResponseInfo createSetPlayerDepositLimitResponseInfo() {
        return new SetPlayerDepositLimitResponseInfo(depositlimitallowed, depositlimittimeperiod, depositlimitamount, depositlimitremaining, depositlimitneededmultiple, casinodefaultdepositlimitday, casinodefaultdepositlimitweek, casinodefaultdepositlimitmonth, casinodefaultdepositlimitoverride, daydepositlimit, weekdepositlimit, monthdepositlimit, dayremainingdepositlimit, weekremainingdepositlimit, monthremainingdepositlimit, waitingdaydepositlimit, waitingweekdepositlimit, waitingmonthdepositlimit, depositlimiteffectiveremaining, depositlimitperiods, depositlimitneeded, waitingdepositlimittimeperiod, waitingdepositlimitamount, waitingdepositlimitperiodstart);
    }
}
