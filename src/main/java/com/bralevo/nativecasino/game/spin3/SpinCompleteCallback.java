/*
 * Starts the pick bonus with the current total bet once the feature-win presentation ends.
 */
package com.bralevo.nativecasino.game.spin3;

import com.bralevo.nativecasino.game.core.state.StateCallback;

class SpinCompleteCallback implements StateCallback {
    final SlotGameScreen screen;

    SpinCompleteCallback(final SlotGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDone() {
        screen.spinTracker.begin(screen.betController.getTotalBet());
    }
}
