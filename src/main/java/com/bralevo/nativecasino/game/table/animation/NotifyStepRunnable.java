/*
 * Posted by QueueWorker each time a step finishes while more remain. It reports only
 * onStepCompleted, with the step's card model and class.
 */
package com.bralevo.nativecasino.game.table.animation;

class NotifyStepRunnable implements Runnable {
    final QueueWorker worker;
    final Animation2 step;

    NotifyStepRunnable(QueueWorker worker, Animation2 step) {
        this.worker = worker;
        this.step = step;
    }

    @Override
    public void run() {
        worker.queue.listener.onStepCompleted(step.getCardModel(), step.getClass());
    }
}
