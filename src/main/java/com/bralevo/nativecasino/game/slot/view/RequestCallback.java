/*
 * Adapts the overlay's completion callback to the popup callback held by a DelayedRequestTask, and
 * skips the call when that callback is null.
 */
package com.bralevo.nativecasino.game.slot.view;

import com.bralevo.nativecasino.callbacks.video.Callback;

class RequestCallback implements Callback {

    final DelayedRequestTask task;

    RequestCallback(DelayedRequestTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        if (task.resultCallback != null) task.resultCallback.onDone();
    }
}
