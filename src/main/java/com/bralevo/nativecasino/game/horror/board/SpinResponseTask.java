/*
 * A libGDX timer task that, when it fires, passes the stored id and listener to the screen's
 * YouWinStage through showYouWin.
 */
package com.bralevo.nativecasino.game.horror.board;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class SpinResponseTask extends Timer.Task {

    final HotelOfHorrorScreen screen;
    final long spinId;
    final PopupCallback listener;

    SpinResponseTask(HotelOfHorrorScreen screen, long spinId, PopupCallback listener) {
        this.screen = screen;
        this.spinId = spinId;
        this.listener = listener;
    }

    @Override
    public void run() {
        screen.spinHandler.showYouWin(spinId, listener);
    }

}
