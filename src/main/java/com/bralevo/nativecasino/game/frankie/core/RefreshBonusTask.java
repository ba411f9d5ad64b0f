/*
 * Timer task run one second after the pick presentation ends; it resets the bonus session using
 * the current total bet and the spin result's win.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.badlogic.gdx.utils.Timer;

class RefreshBonusTask extends Timer.Task {

    final PickCallback parent;

    RefreshBonusTask(PickCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.controller.bonus.resetState(
                parent.controller.gameState.getTotalBet(),
                parent.controller.gameState.getSpinResult().getWin());
    }
}
