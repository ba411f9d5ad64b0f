/*
 * Runs after a restored round's flop animation and asks the game to show the player's starting
 * hand from the resolver.
 */
package com.bralevo.nativecasino.game.holdem.round;

class FlopDoneCallback implements Runnable {

    final FlopRevealTask task;

    FlopDoneCallback(final FlopRevealTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.game.showPlayerInitialHand();
    }
}
