/*
 * Timer task that starts a spin on the gateway handler's controller once its delay ends.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.badlogic.gdx.utils.Timer;

class DelayedStartTask extends Timer.Task {

    final GatewayEventHandler owner;

    DelayedStartTask(GatewayEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.controller.startSpin();
    }
}
