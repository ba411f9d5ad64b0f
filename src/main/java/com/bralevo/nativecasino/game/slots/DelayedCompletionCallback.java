/*
 * Bridges the view controller's completion event back to the state callback held by the owning
 * DelayedCallbackTask.
 */
package com.bralevo.nativecasino.game.slots;

import com.bralevo.nativecasino.callbacks.video.Callback;

class DelayedCompletionCallback implements Callback {

    final DelayedCallbackTask task;

    DelayedCompletionCallback(DelayedCallbackTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        task.callback.onDone();
    }
}
