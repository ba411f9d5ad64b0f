/*
 * Timer task that hides the controller's red tip when showTimedWarning's one-second delay runs
 * out.
 */
package com.bralevo.nativecasino.game.roulette.board.tips;

import com.badlogic.gdx.utils.Timer;

class TipResetTask extends Timer.Task {
    final TipController controller;

    TipResetTask(TipController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.redTip.hide();
    }
}
