/*
 * Timer task run one second after the reels stop. A big win plays its sound and opens the popup,
 * whose listener starts the line presentation; a regular win plays a sound and sets the session
 * balance to the result's total win.
 */
package com.bralevo.nativecasino.game.spin;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.spin2.SpinResult;

class ResultPresentTask extends Timer.Task {
    final SlotGameController controller;
    final SpinResult result;

    ResultPresentTask(SlotGameController controller, SpinResult result) {
        this.controller = controller;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.isBigWin()) {
            controller.soundManager.playBigWin();
            controller.view2.showBigWin(result, new ResultAnimationListener(this));
        } else if (result.isRegularWin()) {
            controller.soundManager.playGeneralWin();
            controller.session.setBalance(result.getTotalWin());
        }
    }
}
