/*
 * Shows a feature result through the controller's view with stepThreeListener, so dismissing it
 * leads to finishSpin.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.bralevo.nativecasino.game.model.FeatureInfo;

class ShowSpinResultTask implements Runnable {
    final FeatureInfo spinResult;
    final SpinFlowController owner;

    ShowSpinResultTask(SpinFlowController owner, FeatureInfo spinResult) {
        this.owner = owner;
        this.spinResult = spinResult;
    }

    @Override
    public void run() {
        owner.viewController.present(spinResult, owner.stepThreeListener);
    }
}
