/*
 * Continue button on the outer message: a click hides the panel through hide2, which also clears
 * its values, and then calls onBalanceChanged.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import com.bralevo.nativecasino.game.ironman2.screen.base.ContinueButton;
import com.bralevo.nativecasino.game.core.GameCallbacks;

class OuterMessageCloseButton extends ContinueButton {

    final OuterMessageView outerView;
    final GameCallbacks callbacks;

    OuterMessageCloseButton(OuterMessageView outer, GameCallbacks callbacks) {
        outerView = outer;
        this.callbacks = callbacks;
    }

    @Override
    protected void onClick() {
        outerView.hide2();

        callbacks.onBalanceChanged();
    }
}
