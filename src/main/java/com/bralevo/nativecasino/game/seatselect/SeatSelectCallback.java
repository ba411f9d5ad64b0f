/*
 * Completion callback for the intro video that tells the picker's listener the seat selection has
 * ended.
 */
package com.bralevo.nativecasino.game.seatselect;

import com.bralevo.nativecasino.callbacks.video.Callback;

class SeatSelectCallback implements Callback {

    final SeatPicker picker;

    SeatSelectCallback(SeatPicker picker) {
        this.picker = picker;
    }
    @Override
    public void onComplete() {
        picker.listener.onSelectionEnd();
    }
}
