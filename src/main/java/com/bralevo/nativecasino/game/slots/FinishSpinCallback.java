/*
 * Given to result playback so the round finishes through finishRound once all win lines and the
 * scatter are presented.
 */
package com.bralevo.nativecasino.game.slots;

import com.bralevo.nativecasino.game.core.state.StateCallback;

class FinishSpinCallback implements StateCallback{

    final SlotGameScreen screen;

    FinishSpinCallback(SlotGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDone() {
        screen.finishRound();
    }
}
