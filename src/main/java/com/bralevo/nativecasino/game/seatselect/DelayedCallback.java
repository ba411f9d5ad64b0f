/*
 * Ready listener that waits half a second after the intro is ready, then runs RevealTask to hide
 * the picker.
 */
package com.bralevo.nativecasino.game.seatselect;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.ReadyListener;

class DelayedCallback implements ReadyListener {
    final SeatPicker picker;

    DelayedCallback(SeatPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onReady() {
        Timer.schedule(new RevealTask(this), .5f);
    }
}
