/*
 * Background loop that advances CardAnimator's moves. Each pass reports a finished move, pops the
 * next one with a slide sound, and steps current, so a newly popped move advances in the same
 * pass. Once nothing remains, it clears current and posts the final report. Listener calls go to
 * the application thread. After every pass it sets idle and waits for wakeWorker.
 */
package com.bralevo.nativecasino.game.animation;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.game.baccarat.BaccaratLoader;

class WorkerThread extends Thread {
    final CardAnimator owner;

    WorkerThread(final CardAnimator owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        while (true) {
            if (owner.hasWork()) {
                if (owner.current.isFinished()) {
                    // report single move complete
                    final CardMove move = owner.current; // snapshot
                    Gdx.app.postRunnable(new StepRunnable(this, move));
                    if (!owner.queue.isEmpty()) {
                        owner.current = (CardMove) owner.queue.pop();
                        BaccaratLoader.getInstance().playCardSlide();
                    }
                }
                // process current card
                owner.current.step();
            }
            if (!owner.hasWork() && owner.current != null) {
                // report the whole deal complete
                final CardMove move = owner.current;
                owner.current = null;
                Gdx.app.postRunnable(new FinishRunnable(this, move));
            }
            synchronized (owner.worker) {
                owner.idle = true;
                try {
                    // Only wakeWorker notifies this lock; an interrupt is printed and the loop
                    // keeps running.
                    owner.worker.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
