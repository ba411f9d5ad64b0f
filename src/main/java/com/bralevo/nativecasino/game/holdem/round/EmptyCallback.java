/*
 * Completion callback for the final deal in DealerRevealTask; its run method does nothing.
 */
package com.bralevo.nativecasino.game.holdem.round;

class EmptyCallback implements Runnable {

    final DealerRevealTask task;

    EmptyCallback(final DealerRevealTask task) {
        this.task = task;
    }

    @Override
    public void run() {

    }
}
