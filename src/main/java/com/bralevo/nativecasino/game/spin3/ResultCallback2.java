/*
 * Calls the screen's finishSpin once the sequencer has shown the win lines; only the autoplay path
 * passes it.
 */
package com.bralevo.nativecasino.game.spin3;

import com.bralevo.nativecasino.game.core.state.StateCallback;

class ResultCallback2 implements StateCallback {
    final SlotGameScreen screen;

    ResultCallback2(final SlotGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDone() {
        screen.finishSpin();
    }
}
