/*
 * Posted by QueueWorker when the queue drains. It reports the last step to both step callbacks and
 * then runs the pending onComplete.
 */
package com.bralevo.nativecasino.game.table.animation;

class FinishStepRunnable implements Runnable {
    final QueueWorker worker;
    final Animation2 step;

    FinishStepRunnable(QueueWorker worker, Animation2 step) {
        this.worker = worker;
        this.step = step;
    }

    @Override
    public void run() {
        worker.queue.listener.onStepCompleted(step.getCardModel(), step.getClass());
        worker.queue.listener.onStepFinished(step.getClass());

        // onComplete is cleared after it runs, so a later drain repeats it only if a deal method
        // sets it again.
        if (worker.queue.onComplete != null) {
            worker.queue.onComplete.run();
            worker.queue.onComplete = null;
        }
    }
}
