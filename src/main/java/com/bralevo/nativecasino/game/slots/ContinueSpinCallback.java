/*
 * Callback that continues the free spins round through finishFreeRound once scheduleCompletion's
 * delayed dispatch completes.
 */
package com.bralevo.nativecasino.game.slots;

import com.bralevo.nativecasino.game.core.state.StateCallback;

class ContinueSpinCallback implements StateCallback {

    final SlotGameScreen screen;

    ContinueSpinCallback(SlotGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDone() {
        screen.finishFreeRound();
    }
}
