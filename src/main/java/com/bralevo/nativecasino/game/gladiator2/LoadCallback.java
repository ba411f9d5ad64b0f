/*
 * Adapts the video Callback to the load task's PopupCallback: on completion it calls onDone, and
 * does nothing when the task was given a null callback.
 */
package com.bralevo.nativecasino.game.gladiator2;

import com.bralevo.nativecasino.callbacks.video.Callback;

class LoadCallback implements Callback {
    final DelayedLoadTask parent;

    LoadCallback(DelayedLoadTask task) {
        parent = task;
    }

    @Override
    public void onComplete() {
        if (parent.callback != null) {
            parent.callback.onDone();
        }
    }
}
