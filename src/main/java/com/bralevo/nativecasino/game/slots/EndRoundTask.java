/*
 * Timer task that calls endRound, scheduled four seconds after a regular round with a scatter.
 */
package com.bralevo.nativecasino.game.slots;

import com.badlogic.gdx.utils.Timer;

class EndRoundTask extends Timer.Task {
    final SlotGameScreen screen;

    EndRoundTask(SlotGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.endRound();
    }
}
