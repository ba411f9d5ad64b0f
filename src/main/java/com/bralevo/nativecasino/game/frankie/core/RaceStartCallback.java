/*
 * Completion callback for the race feature presentation; one second after it finishes,
 * EnableBetsTask re-enables the race view.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.core.state.StateCallback;

class RaceStartCallback implements StateCallback {

    final FrankieGameController controller;

    RaceStartCallback(FrankieGameController controller) {
        this.controller = controller;

    }

    @Override
    public void onDone() {
        Timer.schedule(new EnableBetsTask(this), 1);
    }
}
