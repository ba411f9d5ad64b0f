/*
 * Posted to the render thread to run SpinController.playBonus with the feature info captured at
 * construction.
 */
package com.bralevo.nativecasino.game.hotelofhorror.network;

import com.bralevo.nativecasino.game.model.FeatureInfo;

class BonusRunnable implements Runnable {
    final FeatureInfo type;
    final SpinController controller;

    BonusRunnable(SpinController controller, FeatureInfo type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void run() {
        controller.playBonus(type);
    }
}
