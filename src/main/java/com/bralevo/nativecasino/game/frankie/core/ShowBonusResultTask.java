/*
 * Shows a bonus result through the controller's view with stepTwoListener, so dismissing that view
 * leads to finishSpin.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.bralevo.nativecasino.game.model.BonusData;

class ShowBonusResultTask implements Runnable {
    final BonusData bonusResult;
    final SpinFlowController owner;

    ShowBonusResultTask(SpinFlowController owner, BonusData bonusResult) {
        this.owner = owner;
        this.bonusResult = bonusResult;
    }

    @Override
    public void run() {
        owner.viewController.presentResult(bonusResult, owner.stepTwoListener);
    }
}
