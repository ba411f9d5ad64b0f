/*
 * Pairs a table session code with the transaction details of the same response; both are set once
 * in the constructor and read through the getters.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.italianregulation;

public class ItalianRegulationLoginResponseInfo {
    /**
     * Package-private, so classes in this package can read or change it directly without the
     * getter.
     */
    long tableSessionCode;
    ItalianRegulationTableTransactionResponseInfo transactionInfo;
    
    public ItalianRegulationLoginResponseInfo(long tableSessionCode, ItalianRegulationTableTransactionResponseInfo transactionInfo) {
        this.tableSessionCode = tableSessionCode;
        this.transactionInfo = transactionInfo;
    }
    
    public long getTableSessionCode() {
        return tableSessionCode;
    }
    
    public ItalianRegulationTableTransactionResponseInfo getTransactionInfo() {
        return transactionInfo;
    }
}
