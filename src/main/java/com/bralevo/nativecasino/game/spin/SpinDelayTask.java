/*
 * Timer task scheduled half a second after an autoplay regular round ends; it retries a spin
 * through the controller's checks.
 */
package com.bralevo.nativecasino.game.spin;

import com.badlogic.gdx.utils.Timer;

class SpinDelayTask extends Timer.Task {
    final SlotGameController controller;

    SpinDelayTask(SlotGameController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.trySpin();
    }
}
