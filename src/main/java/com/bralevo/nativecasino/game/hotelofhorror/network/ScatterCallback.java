/*
 * Runs when the scatter sound ends. It clears waiting and fires the second listener's dismissal,
 * which stops the video and finishes the spin.
 */
package com.bralevo.nativecasino.game.hotelofhorror.network;

import com.bralevo.nativecasino.common.game.engine.OnFinishedCallback;

class ScatterCallback implements OnFinishedCallback {
    final SpinController controller;

    ScatterCallback(SpinController controller) {
        this.controller = controller;
    }

    @Override
    public void onFinished() {
        controller.waiting = false;
        controller.secondReelListener.onDismiss();
    }
}
