/*
 * Calls the listener's onHoldFinished; revealDealer queues it after every dealer card has flipped.
 */
package com.bralevo.nativecasino.game.table.animation;

class HoldFinishedRunnable implements Runnable {
    final AnimationQueue queue;

    HoldFinishedRunnable(AnimationQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        queue.listener.onHoldFinished();
    }
}
