/*
 * Calls the listener's onDealFinished; dealRoundWithCallback queues it as the final step.
 */
package com.bralevo.nativecasino.game.table.animation;

class DealFinishedRunnable implements Runnable {
    final AnimationQueue queue;

    DealFinishedRunnable(AnimationQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        queue.listener.onDealFinished();
    }
}
