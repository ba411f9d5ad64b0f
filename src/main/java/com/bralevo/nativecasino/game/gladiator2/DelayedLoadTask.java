/*
 * Timer task that, when run, starts the big-win display on the screen's dealer with the stored
 * delay and passes a LoadCallback wrapping itself, so completion reaches the stored PopupCallback.
 */
package com.bralevo.nativecasino.game.gladiator2;

import com.badlogic.gdx.utils.Timer.Task;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class DelayedLoadTask extends Task {
    final TableScreen screen;
    final long delayMillis;
    final PopupCallback callback;

    DelayedLoadTask(TableScreen screen, long delayMillis, PopupCallback callback) {
        this.screen = screen;
        this.delayMillis = delayMillis;
        this.callback = callback;
    }

    @Override
    public void run() {
        screen.dealer.showBigWin(delayMillis, new LoadCallback(this));
    }
}
