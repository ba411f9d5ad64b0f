/*
 * Posted to the application thread when a move finishes and the next one takes over. Listeners
 * hear of each move except the last, which FinishRunnable reports.
 */
package com.bralevo.nativecasino.game.animation;

class StepRunnable implements Runnable {
    final WorkerThread thread;
    final CardMove move;

    StepRunnable(final WorkerThread thread, final CardMove move) {
        this.thread = thread;
        this.move = move;
    }

    @Override
    public void run() {
        thread.owner.owner.onCardAnimationFinished(move.getCard(), move.getClass());
    }
}
