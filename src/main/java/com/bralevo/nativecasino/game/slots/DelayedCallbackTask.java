/*
 * Timer task run one second after scheduleCompletion; it routes the stored callback through the
 * view controller's event dispatch instead of calling it directly.
 */
package com.bralevo.nativecasino.game.slots;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.core.state.StateCallback;
import com.bralevo.nativecasino.game.table.symbols.WinAnimationController;

class DelayedCallbackTask extends Timer.Task {

    final ResultPlaybackController playback;
    /**
     * Fired only when the dispatched DelayedCompletionCallback completes.
     */
    final StateCallback callback;

    DelayedCallbackTask(ResultPlaybackController playback, StateCallback callback) {
        this.playback = playback;
        this.callback = callback;
    }

    @Override
    public void run() {

        ((WinAnimationController)playback.viewController).dispatchEvent(new DelayedCompletionCallback(this));
    }
}
