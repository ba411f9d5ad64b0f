/*
 * Hands the end of SpinController's presentation to BettingGameScreen.finishRound.
 */
package com.bralevo.nativecasino.game.hotelofhorror.network;

import com.bralevo.nativecasino.game.core.state.StateCallback;

class SpinRoundCallback implements StateCallback {
    final BettingGameScreen screen;

    SpinRoundCallback(BettingGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDone() {
        screen.finishRound();
    }
}
