/*
 * Timer task scheduled one second after handleInvalidGame enters free spins; it calls startSpin to
 * begin the spin.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.badlogic.gdx.utils.Timer;

class SpinRetryTask extends Timer.Task {

    final FrankieGameController controller;

    SpinRetryTask(FrankieGameController controller) {
        this.controller = controller;

    }

    @Override
    public void run() {
        controller.startSpin();
    }

}
