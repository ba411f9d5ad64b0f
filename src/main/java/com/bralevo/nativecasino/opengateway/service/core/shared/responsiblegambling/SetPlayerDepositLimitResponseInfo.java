package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

/**
 * Deposit limit result whose fields are set once in the constructor and read through getters. Only
 * depositlimitallowed is private, so other code in this package can still change the rest
 * directly.
 */
public class SetPlayerDepositLimitResponseInfo {

    private int depositlimitallowed;
    String depositlimittimeperiod;
    double depositlimitamount;
    double depositlimitremaining;
    int depositlimitneededmultiple;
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
    double waitingdaydepositlimit;
    double waitingweekdepositlimit;
    double waitingmonthdepositlimit;
    double depositlimiteffectiveremaining;
    String depositlimitperiods;
    int depositlimitneeded;
    String waitingdepositlimittimeperiod;
    double waitingdepositlimitamount;
    String waitingdepositlimitperiodstart;

    /**
     * This constructor is package-private and is reached through
     * SetPlayerDepositLimitResponseInfo$Builder. Nothing is validated: null strings and any double
     * value are stored unchanged.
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
        // The assignments mirror the parameter order. A new field needs a parameter here, an
        // argument at the same position in the builder's create call, and a getter.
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
     * The getters return stored values unchanged. The four String getters can return null, because
     * the constructor accepts null.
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

}
