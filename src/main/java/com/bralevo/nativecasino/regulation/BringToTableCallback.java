package com.bralevo.nativecasino.regulation;

import com.bralevo.nativecasino.callbacks.Scheduler;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

class BringToTableCallback implements Scheduler {
    final ItalianStrategy strategy;

    BringToTableCallback(ItalianStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public boolean schedule(long point, Runnable action) {
        CoreUtils.logMessage(ItalianStrategy.TAG, "Bring " + point + " to game table");

        // Transfers may not add up to more than 100000, the same units as totalTransferAmount;
        // e.g. 99000 already moved plus 2000 is refused.
        if (strategy.totalTransferAmount + point > 100000) {
            strategy.controller.getCallback().showInsufficientFunds();

            return false;
        }

        // The timeout starts and the action waits in pendingAction before the request is sent:
        // the gateway's reply comes on the connection's thread and may come at once.
        strategy.startTimeout();

        strategy.pendingAction = action;
        strategy.tableService.bringMoneyToTable(point);

        return true;
    }
}
