/*
 * Timer task run two seconds after a bonus or scatter result: a triggered scatter starts the pick,
 * which may also offer the race; otherwise the race starts.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.badlogic.gdx.utils.Timer;

class StartRaceTask extends Timer.Task {

    final FrankieGameController controller;

    StartRaceTask(FrankieGameController controller) {
        this.controller = controller;

    }

    @Override
    public void run() {
        if (controller.gameState.getSpinResult().getScatter().isTriggered()) {
            controller.startPick();
        } else {
            controller.startRace();
        }
    }

}
