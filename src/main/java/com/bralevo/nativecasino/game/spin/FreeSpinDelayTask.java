/*
 * Timer task that, when fired, asks the controller's slot view to show the wild-choosing animation
 * for the spin engine's current free spin symbol.
 */
package com.bralevo.nativecasino.game.spin;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;

class FreeSpinDelayTask extends Timer.Task {
    final FreeSpinsRunnable parent;

    FreeSpinDelayTask(FreeSpinsRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.listener.controller.view2.showWildChoosing((FruitSymbol) parent.listener.controller.gameState.getFreeSpinSymbol());
    }
}
