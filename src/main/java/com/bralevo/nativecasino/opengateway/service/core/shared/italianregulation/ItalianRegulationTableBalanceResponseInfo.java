/*
 * Wraps a login result together with three balance numbers, forming a chain of balance info, login
 * info and transaction info that callers walk through the getters.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.italianregulation;

public class ItalianRegulationTableBalanceResponseInfo {
    ItalianRegulationLoginResponseInfo loginInfo;
    /**
     * The balance values are longs stored as given; no relation between balanceChange and balance
     * is checked here, and all fields are package-private.
     */
    long balanceVersion;
    long balanceChange;
    long balance;
    public ItalianRegulationTableBalanceResponseInfo(ItalianRegulationLoginResponseInfo loginInfo, long balanceVersion, long balanceChange, long balance) {
        this.loginInfo = loginInfo;
        this.balanceVersion = balanceVersion;
        this.balanceChange = balanceChange;
        this.balance = balance;
    }
    
    public ItalianRegulationLoginResponseInfo getLoginInfo() {
        return loginInfo;
    }
    
    public long getBalanceVersion() {
        return balanceVersion;
    }
    
    public long getBalanceChange() {
        return balanceChange;
    }
    
    public long getBalance() {
        return balance;
    }
}
