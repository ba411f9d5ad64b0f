/*
 * Runnable queued by SuiteHandTask that asks the hand manager to move the screen's current hand
 * after a split; isRepeatable returns false.
 */
package com.bralevo.nativecasino.game.blackjack;

class SuiteHandDeferredTask implements RepeatableRunnable {

    final SuiteHandTask suiteTask;

    SuiteHandDeferredTask(SuiteHandTask suiteTask) {
        this.suiteTask = suiteTask;
    }

    @Override
    public void run() {
        suiteTask.table.handManager.getHand(suiteTask.table.currentHand).moveAfterSplit();
    }
    
    @Override
    public boolean isRepeatable() {
        return false;
    }    
}
