/*
 * Runs when a table request gets no reply before the strategy's timeout, and shows localized error
 * 600000 through the controller.
 */
package com.bralevo.nativecasino.regulation;

class ItalianTimeoutTask implements Runnable {
    final ItalianStrategy strategy;

    ItalianTimeoutTask(ItalianStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void run() {
        strategy.controller.showLocalizedError(600000);
    }
}
