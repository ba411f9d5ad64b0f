/*
 * Completion callback for the bonus look-up animation; it then asks the slot view to show the wild
 * choosing for the current free spin symbol.
 */
package com.bralevo.nativecasino.game.spin;

import com.bralevo.nativecasino.callbacks.video.Callback;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;

class ReelRefreshListener implements Callback {
    final SlotGameController controller;

    ReelRefreshListener(SlotGameController controller) {
        this.controller = controller;
    }

    @Override
    public void onComplete() {
        controller.view2.showWildChoosing((FruitSymbol) controller.gameState.getFreeSpinSymbol());
    }
}
