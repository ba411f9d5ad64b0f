/*
 * A libGDX timer task that, when it fires, asks the screen's video overlay to show a big win for
 * the stored id. Completion reaches the stored listener through a DelayedCallback.
 */
package com.bralevo.nativecasino.game.horror.board;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class DelayedServiceTask extends Timer.Task {

    final HotelOfHorrorScreen screen;
    final long spinId;
    final PopupCallback listener;

    DelayedServiceTask(HotelOfHorrorScreen screen, long spinId, PopupCallback listener) {
        this.screen = screen;
        this.spinId = spinId;
        this.listener = listener;
    }

    @Override
    public void run() {
        screen.networkClient.showBigWin(spinId, new DelayedCallback(DelayedServiceTask.this));
    }

}
