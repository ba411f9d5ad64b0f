/*
 * Calls the listener's onStandFinished; startDealing queues it after the three group actions on
 * all cards.
 */
package com.bralevo.nativecasino.game.table.animation;

class StandFinishedRunnable implements Runnable {
    final AnimationQueue queue;

    StandFinishedRunnable(AnimationQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        queue.listener.onStandFinished();
    }
}
