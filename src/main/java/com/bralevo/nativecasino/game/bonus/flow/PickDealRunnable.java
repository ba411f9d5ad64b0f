/*
 * Hands a spin's reel symbols to the view on the render thread, using flowListener so that
 * dismissal ends in BonusPick.finish.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.bralevo.nativecasino.game.model.SpinResult;

class PickDealRunnable implements Runnable {
    final BonusPick pick;
    final SpinResult source;

    PickDealRunnable(BonusPick pick, SpinResult source) {
        this.pick = pick;
        this.source = source;
    }

    @Override
    public void run() {
        pick.viewController.applySymbols(source.getReelSymbols(), pick.flowListener);
    }
}
