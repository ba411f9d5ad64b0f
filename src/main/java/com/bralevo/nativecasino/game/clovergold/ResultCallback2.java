/*
 * Relays the big-win video's completion to the owning task's popup callback; when no popup was
 * given, completion is ignored.
 */
package com.bralevo.nativecasino.game.clovergold;

import com.bralevo.nativecasino.callbacks.video.Callback;

class ResultCallback2 implements Callback {
    final DelayedResultTask task;

    ResultCallback2(DelayedResultTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        if (task.popup != null) {
            task.popup.onDone();
        }
    }
}
