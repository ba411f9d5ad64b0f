/*
 * A libGDX timer task that, when run, calls the stored completion callback if one was given; with
 * a null callback it does nothing.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import com.badlogic.gdx.utils.Timer.Task;
import com.bralevo.nativecasino.common.game.engine.OnFinishedCallback;

class CallbackTask extends Task {
    final OnFinishedCallback callback;
    @Override
    public void run() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    CallbackTask(IronMan2Sounds outer, OnFinishedCallback callback) {
        this.callback = callback;
    }
}
