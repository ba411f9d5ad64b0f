/*
 * Timer task scheduled half a second after startAutoSpin stops the animator; it requests the next
 * spin through trySpin.
 */
package com.bralevo.nativecasino.game.spin;

import com.badlogic.gdx.utils.Timer;

class SpinStartTask extends Timer.Task {
    final SlotGameController controller;

    SpinStartTask(SlotGameController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.trySpin();
    }
}
