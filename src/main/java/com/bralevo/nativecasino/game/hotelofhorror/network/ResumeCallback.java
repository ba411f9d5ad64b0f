/*
 * Runs when a win-line symbol sound ends. It clears waiting and fires the first listener's
 * dismissal so the next line can be presented once the video is idle.
 */
package com.bralevo.nativecasino.game.hotelofhorror.network;

import com.bralevo.nativecasino.common.game.engine.OnFinishedCallback;

class ResumeCallback implements OnFinishedCallback {
    final SpinController controller;

    ResumeCallback(SpinController controller) {
        this.controller = controller;
    }

    @Override
    public void onFinished() {
        controller.waiting = false;
        controller.firstReelListener.onDismiss();
    }
}
