package com.bralevo.nativecasino.game.baccarat3;

/**
 * When run, this only calls startRound on the table and keeps no other state.
 */
class BettingResetRunnable implements Runnable {

    final BaccaratGameService table;

    BettingResetRunnable(BaccaratGameService table) {
        this.table = table;
    }

    @Override
    public void run() {
        table.startRound();
    }
}
