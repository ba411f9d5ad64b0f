/*
 * Runs after the bonus total popup from resetReels closes. It clears the awaiting-collect flag
 * first, so readiness checks and balance updates work again. It then starts the race if the spin
 * triggered it, or else returns to betting and, in autoplay, spins again.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.bralevo.nativecasino.common.game.engine.PopupCallback;

class ResultAcknowledgeCallback implements PopupCallback {

    final FrankieGameController controller;

    ResultAcknowledgeCallback(FrankieGameController controller) {
        this.controller = controller;

    }

    @Override
    public void onDone() {
        controller.bonus.clearAwaitingCollect();
        if (controller.gameState.getSpinResult().getFeatureInfo().isBonusTriggered()) {
            controller.startRace();
        } else {
            controller.setState(SpinState.BETTING);
            controller.gameView.startFreeSpins();
            if (controller.bets.isActive() && controller.startSpin()) {
                controller.gameView.setHudVisible(true);
            }
        }
    }
}
