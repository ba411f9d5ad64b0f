/*
 * Requests moving money to a table by tposid and manages BonusListener subscriptions.
 */
package com.bralevo.nativecasino.opengateway.service.messages.italianregulation;

public interface BonusService {
    void bringMoneyToTable(long tposid);
    void addListener(BonusListener listener);
    void removeListener(BonusListener listener);
}
