/*
 * Holds the transaction fields of a table response: three codes and a date kept as raw strings,
 * plus a total transfer amount. Every field is private and set only in the constructor, so
 * instances never change.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.italianregulation;

public class ItalianRegulationTableTransactionResponseInfo {
    private String aamsCode;
    private String ropCode;
    private String ropDate;
    /**
     * Whole cents held in a long keep the amount exact; for example, 1250 means 12.50 in the main
     * currency unit.
     */
    private long totalTransferAmountInCents;
    
    public ItalianRegulationTableTransactionResponseInfo(
        String aamsCode,
        String ropCode,
        String ropDate,
        long totalTransferAmountInCents
    ) {
        this.aamsCode = aamsCode;
        this.ropCode = ropCode;
        this.ropDate = ropDate;
        this.totalTransferAmountInCents = totalTransferAmountInCents;
    }
    
    public String getAamsCode() {
        return aamsCode;
    }
    
    public String getRopCode() {
        return ropCode;
    }
    
    public String getRopDate() {
        return ropDate;
    }
    
    public long getTotalTransferAmountInCents() {
        return totalTransferAmountInCents;
    }
}
