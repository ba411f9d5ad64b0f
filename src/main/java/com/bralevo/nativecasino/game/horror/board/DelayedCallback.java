/*
 * Passes a finished video-overlay callback on to the popup listener stored in a
 * DelayedServiceTask, and does nothing if that listener is null.
 */
package com.bralevo.nativecasino.game.horror.board;

import com.bralevo.nativecasino.callbacks.video.Callback;

class DelayedCallback implements Callback {

    final DelayedServiceTask task;

    DelayedCallback(DelayedServiceTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        if (task.listener != null) {
            task.listener.onDone();
        }
    }

}
