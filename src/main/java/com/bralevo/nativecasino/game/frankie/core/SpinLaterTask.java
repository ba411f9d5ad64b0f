/*
 * Timer task scheduled half a second after a free spin resolves with spins remaining, starting the
 * next spin.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.badlogic.gdx.utils.Timer;

class SpinLaterTask extends Timer.Task {

    final FrankieGameController controller;

    SpinLaterTask(FrankieGameController controller) {
        this.controller = controller;

    }

    @Override
    public void run() {
        controller.startSpin();
    }

}
