/*
 * Bridges responsible-gambling gateway events into UkStrategy. Messages are always forwarded with
 * the first flag true. String pairs are forwarded with false only while the regulation is active;
 * otherwise they are parked in the strategy's pending fields.
 */
package com.bralevo.nativecasino.regulation;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListenerAdapter;

//forwards transaction id and code to the strategy, or keeps them pending until the regulation is active
class StrategyListener extends ResponsibleGamblingListenerAdapter {
    final UkStrategy strategy;

    StrategyListener(UkStrategy strategy) {
        this.strategy = strategy;
    }

    //--------------------------------- ResponsibleGamblingListenerAdapter implementation

    @Override
    public void onMessage(String transactionId, String transactionCode) {
        strategy.sendPendingTransaction(true, transactionId, transactionCode);
    }

    @Override
    public void onStringPairReceived(String transactionId, String transactionCode) {
        if(strategy.regulation.isActive()) {
            strategy.sendPendingTransaction(false, transactionId, transactionCode);
        } else {
            // Parking overwrites any earlier pending pair, so only the latest one is kept.
            strategy.pendingTransactionId = transactionId;
            strategy.pendingTransactionCode = transactionCode;
        }
    }
}
