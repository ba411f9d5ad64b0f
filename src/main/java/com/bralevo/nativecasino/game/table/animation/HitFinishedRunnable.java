/*
 * Calls the listener's onHitFinished; dealCards queues it after both extra cards have flipped.
 */
package com.bralevo.nativecasino.game.table.animation;

class HitFinishedRunnable implements Runnable {
    final AnimationQueue queue;

    HitFinishedRunnable(AnimationQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        queue.listener.onHitFinished();
    }
}
