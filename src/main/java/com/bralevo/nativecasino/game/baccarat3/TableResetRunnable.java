package com.bralevo.nativecasino.game.baccarat3;

/**
 * Same behaviour as BettingResetRunnable: run only calls startRound.
 */
class TableResetRunnable implements Runnable {
    final BaccaratGameService table;

    TableResetRunnable(BaccaratGameService table) {
        this.table = table;
    }

    @Override
    public void run() {
        table.startRound();
    }
}
