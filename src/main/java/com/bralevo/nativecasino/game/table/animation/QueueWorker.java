/*
 * Background thread that moves the animation queue along once per wake-up. It starts a finished
 * step's successor, calls start on the current step, posts notices to the render thread through
 * Gdx.app.postRunnable, and then waits on its own monitor until wakeWorker notifies it.
 */
package com.bralevo.nativecasino.game.table.animation;

import com.badlogic.gdx.Gdx;

class QueueWorker extends Thread {
    final AnimationQueue queue;

    QueueWorker(AnimationQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {

        for (; ; ) {

            if (queue.isBusy()) {
                // A finished step is reported, and the next queued step, if there is one, becomes
                // current and is executed before start is called below.
                if (queue.current.isFinished()) {

                    final Animation2 finished = queue.current;
                    Gdx.app.postRunnable(new NotifyStepRunnable(this, finished));
                    if (!queue.steps.isEmpty()) {
                        queue.current = (Animation2) queue.steps.pop();
                        queue.current.execute();
                    }
                }
                // Runs on every pass, both for a step that just became current and for one still
                // in progress.
                queue.current.start();

            }

            // Once the queue goes idle, current is cleared so FinishStepRunnable is posted only
            // once for this drain.
            if (!queue.isBusy() && queue.current != null) {
                final Animation2 finished = queue.current;
                queue.current = null;
                Gdx.app.postRunnable(new FinishStepRunnable(this, finished));
            }

            // sleeps until wakeWorker() notifies
            synchronized (queue.worker) {
                queue.waiting = true;
                try {
                    queue.worker.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
