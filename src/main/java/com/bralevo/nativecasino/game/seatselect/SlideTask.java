package com.bralevo.nativecasino.game.seatselect;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.Callback;
import com.bralevo.nativecasino.callbacks.video.ReadyListener;

/**
 * Timer task that starts the intro video for the chosen side on the reel spinner and passes the
 * completion and ready callbacks through.
 */
class SlideTask extends Timer.Task {
    final SeatPicker picker;
    final int direction;
    final Callback onSelected;
    final ReadyListener onFinished;

    SlideTask(SeatPicker picker, int direction, Callback onSelected, ReadyListener onFinished) {
        this.picker = picker;
        this.direction = direction;
        this.onSelected = onSelected;
        this.onFinished = onFinished;
    }

    @Override
    public void run() {
        // -1 plays left, 0 plays center and 1 plays right; any other direction starts nothing, so
        // neither callback fires.
        switch (direction) {
        case -1:
            picker.reelSpinner.playIntroLeft(onSelected, onFinished);
            break;
        case 0:
            picker.reelSpinner.playIntroCenter(onSelected, onFinished);
            break;
        case 1:
            picker.reelSpinner.playIntroRight(onSelected, onFinished);
            break;
        }
    }
}
