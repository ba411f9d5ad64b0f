/*
 * Dismiss listener for the Spain bet-limit dialog; any visibility change asks the controller to
 * check the balance.
 */
package com.bralevo.nativecasino.regulation;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

class SpainLimitCallback implements VisibilityListener {
    final SpainStrategy strategy;

    SpainLimitCallback(SpainStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onToggle(boolean visible) {
        strategy.controller.checkBalance();
    }
}
