/*
 * Completion callback for the pick-bonus presentation; it waits one second, then RefreshBonusTask
 * resets the bonus session from the current bet and win.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.core.state.StateCallback;

class PickCallback implements StateCallback {

    final FrankieGameController controller;

    PickCallback(FrankieGameController controller) {
        this.controller = controller;

    }

    @Override
    public void onDone() {
        Timer.schedule(new RefreshBonusTask(this), 1);
    }
}
