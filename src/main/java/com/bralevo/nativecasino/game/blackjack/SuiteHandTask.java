/*
 * Unless the screen has a result pending, moves the current hand's getSuiteHand() hand to the
 * corner. It then queues SuiteHandDeferredTask on pendingActions to move the current hand
 * afterwards.
 */
package com.bralevo.nativecasino.game.blackjack;

class SuiteHandTask implements RepeatableRunnable {

    final BlackjackScreen table;

    SuiteHandTask(BlackjackScreen table) {
        this.table = table;
    }

    @Override
    public void run() {
        if (!table.resultPending) {
            table.handManager.getHand(table.currentHand.getSuiteHand()).moveToCorner();
            table.pendingActions.add(new SuiteHandDeferredTask(this));
        }
    }
    
    @Override
    public boolean isRepeatable() {
        return false;
    }
}
