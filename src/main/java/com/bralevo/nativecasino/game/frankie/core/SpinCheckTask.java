/*
 * Timer task that resolveRegularSpin schedules half a second after an autoplay round, starting the
 * next spin.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.badlogic.gdx.utils.Timer;

class SpinCheckTask extends Timer.Task {

    final FrankieGameController controller;

    SpinCheckTask(FrankieGameController controller) {
        this.controller = controller;

    }

    @Override
    public void run() {
        controller.startSpin();
    }

}
