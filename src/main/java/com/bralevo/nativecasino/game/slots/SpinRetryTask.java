/*
 * Timer task that tries to start a spin, scheduled one second after free spins begin.
 */
package com.bralevo.nativecasino.game.slots;

import com.badlogic.gdx.utils.Timer;

class SpinRetryTask extends Timer.Task {
    final SlotGameScreen screen;

    SpinRetryTask(SlotGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.trySpinStart();
    }
}
