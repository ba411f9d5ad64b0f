/*
 * A libGDX Timer task that, when it fires, hands its stored delay and callback to showYouWin on
 * the owner's spinController; GameScreen.scheduleSpinResult queues it one second ahead.
 */
package com.bralevo.nativecasino.game.frankiedettori;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class DelayedSpinTask extends Timer.Task {
    final GameScreen owner;
    final long delay;
    final PopupCallback callback;

    DelayedSpinTask(GameScreen owner, long delay, PopupCallback callback) {
        this.owner = owner;
        this.delay = delay;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.owner.spinController.showYouWin(this.delay, this.callback);
    }
}
