/*
 * Holds a bonus amount and its currency mode as strings; the private constructor and lack of
 * setters leave the fields fixed.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.common;

public class BonusAmountInfo {
    private String amount;
    private String currencyMode;

    private BonusAmountInfo(String amount, String currencyMode) {
        this.amount = amount;
        this.currencyMode = currencyMode;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrencyMode() {
        return currencyMode;
    }
}
