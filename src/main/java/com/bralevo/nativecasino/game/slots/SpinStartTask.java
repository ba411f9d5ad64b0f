/*
 * Timer task that tries to start the next auto play spin half a second after a regular round.
 */
package com.bralevo.nativecasino.game.slots;

import com.badlogic.gdx.utils.Timer;

class SpinStartTask extends Timer.Task {

    final SlotGameScreen screen;

    SpinStartTask(SlotGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.trySpinStart();
    }
}
