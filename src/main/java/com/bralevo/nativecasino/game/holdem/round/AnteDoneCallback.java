/*
 * Runs after the opening deal animation and asks the game to show the player's starting hand, as
 * the resolver evaluated it.
 */
package com.bralevo.nativecasino.game.holdem.round;

class AnteDoneCallback implements Runnable {

    final DealResponseTask task;

    AnteDoneCallback(final DealResponseTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.game.showPlayerInitialHand();
    }
}
