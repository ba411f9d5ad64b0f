/*
 * Timer task that, when run, hands its stored delay and listener unchanged to the screen's you-win
 * animation stage; unlike the load task, no wrapper callback sits between them.
 */
package com.bralevo.nativecasino.game.gladiator2;

import com.badlogic.gdx.utils.Timer.Task;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class DelayedShowTask extends Task {
    final TableScreen screen;
    final long delayMillis;
    final PopupCallback listener;

    DelayedShowTask(TableScreen screen, long delayMillis, PopupCallback listener) {
        this.screen = screen;
        this.delayMillis = delayMillis;
        this.listener = listener;
    }

    @Override
    public void run() {
        screen.animations.showYouWin(delayMillis, listener);
    }
}
