/*
 * When the self-exclusion dialog's visibility toggles, asks the Spain strategy's game controller
 * to check the balance, whatever the visible flag says.
 */
package com.bralevo.nativecasino.regulation;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

class ExclusionDismissCallback implements VisibilityListener {
    final SelfExclusionListener listener;

    ExclusionDismissCallback(SelfExclusionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onToggle(boolean visible) {
        listener.strategy.controller.checkBalance();
    }
}
