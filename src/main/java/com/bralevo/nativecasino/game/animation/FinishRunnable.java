/*
 * Runs on the application thread after the last queued move ends, reporting that move and then the
 * whole animation.
 */
package com.bralevo.nativecasino.game.animation;

class FinishRunnable implements Runnable {
    final WorkerThread thread;
    final CardMove move;
    FinishRunnable(final WorkerThread thread, final CardMove move) {
        this.thread = thread;
        this.move = move;
    }

    @Override
    public void run() {
        thread.owner.owner.onCardAnimationFinished(move.getCard(), move.getClass());
        thread.owner.owner.onAnimationFinished(move.getClass());
        // onDone is cleared before it runs, so a callback that starts a new deal can install its
        // own onDone.
        if (thread.owner.onDone != null) {
            final Runnable done = thread.owner.onDone;
            thread.owner.onDone = null;
            done.run();
        }
    }
}
