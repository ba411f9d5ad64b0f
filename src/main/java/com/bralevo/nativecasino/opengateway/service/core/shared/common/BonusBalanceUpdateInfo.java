/*
 * Read-only record of one bonus balance change: a version number, a type code, a flag for whether
 * to show the change, and the delta and resulting full balance as BonusAmountInfo.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.common;

public class BonusBalanceUpdateInfo {
    private int balanceVersion;
    private int balanceType;
    private boolean showBalanceChange;
    private BonusAmountInfo delta;
    private BonusAmountInfo fullBalance;

    public int getBalanceVersion() {
        return balanceVersion;
    }

    public int getBalanceType() {
        return balanceType;
    }

    public boolean isShowBalanceChange() {
        return showBalanceChange;
    }

    public BonusAmountInfo getDelta() {
        return delta;
    }

    public BonusAmountInfo getFullBalance() {
        return fullBalance;
    }

    /**
     * Private, like the BonusAmountInfo constructor, so no outside class can build one directly;
     * with no setters the fields stay as given.
     */
    private BonusBalanceUpdateInfo(int balanceVersion, int balanceType, boolean showBalanceChange, BonusAmountInfo delta, BonusAmountInfo fullBalance) {
        this.balanceVersion = balanceVersion;
        this.balanceType = balanceType;
        this.showBalanceChange = showBalanceChange;
        this.delta = delta;
        this.fullBalance = fullBalance;
    }
}
