/*
 * Runs when the bonus symbol sound ends. It clears SpinController's waiting flag and fires the
 * second listener's dismissal, which stops the reel video and finishes the spin.
 */
package com.bralevo.nativecasino.game.hotelofhorror.network;

import com.bralevo.nativecasino.common.game.engine.OnFinishedCallback;

class BonusCallback implements OnFinishedCallback {
    final SpinController controller;

    BonusCallback(SpinController controller) {
        this.controller = controller;
    }

    @Override
    public void onFinished() {
        controller.waiting = false;
        controller.secondReelListener.onDismiss();
    }
}
