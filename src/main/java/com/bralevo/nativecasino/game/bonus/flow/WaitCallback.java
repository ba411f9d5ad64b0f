/*
 * Continues the autoplay cycle once the result presentation it was passed to finishes.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.bralevo.nativecasino.game.core.state.StateCallback;

class WaitCallback implements StateCallback {

    final PyramidGame game;

    WaitCallback( PyramidGame game ) {
        this.game = game;
    }

    @Override
    public void onDone() {
        game.continueAfterResult();
    }
}
