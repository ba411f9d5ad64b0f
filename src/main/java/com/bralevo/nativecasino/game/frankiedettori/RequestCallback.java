/*
 * Completion hook for DelayedRequestTask's showBigWin call: onComplete calls the task's
 * PopupCallback onDone, or does nothing when that callback is null.
 */
package com.bralevo.nativecasino.game.frankiedettori;

import com.bralevo.nativecasino.callbacks.video.Callback;

class RequestCallback implements Callback {
    final DelayedRequestTask task;

    RequestCallback(DelayedRequestTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        if (this.task.callback != null) {
            this.task.callback.onDone();
        }
    }
}
