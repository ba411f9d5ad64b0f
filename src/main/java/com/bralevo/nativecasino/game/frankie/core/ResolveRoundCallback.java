/*
 * Deferred completion used by presentResult: once the win presentation finishes, it resolves the
 * round, which may schedule the next spin or a bonus.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.bralevo.nativecasino.game.core.state.StateCallback;

class ResolveRoundCallback implements StateCallback {

    final FrankieGameController controller;

    ResolveRoundCallback(FrankieGameController controller) {
        this.controller = controller;

    }

    @Override
    public void onDone() {
        controller.resolveRound();
    }
}
