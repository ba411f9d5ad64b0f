/*
 * Timer task that calls the given OnFinishedCallback once when run; with a null callback, run does
 * nothing. HotelOfHorrorSounds.playSymbolWin creates one for each win sound.
 */
package com.bralevo.nativecasino.game.horror.board;

import com.badlogic.gdx.utils.Timer.Task;
import com.bralevo.nativecasino.common.game.engine.OnFinishedCallback;

class SoundCallbackTask extends Task {
    final HotelOfHorrorSounds owner;
    final OnFinishedCallback callback;

    SoundCallbackTask(HotelOfHorrorSounds owner, OnFinishedCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onFinished();
        }
    }
}
