/*
 * A continue button that, on click, first hides the panel it was built with and then reports a bet
 * change through the game callbacks.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import com.bralevo.nativecasino.game.core.GameCallbacks;
import com.bralevo.nativecasino.game.ironman2.screen.base.ContinueButton;

class ContinueAction extends ContinueButton {
    final GameCallbacks game;

    final YouWonPanel panel;

    ContinueAction(YouWonPanel panel, GameCallbacks game) {
        this.panel = panel;
        this.game = game;
    }

    @Override
    protected void onClick() {
        panel.setVisible(false);
        game.onBetChanged();
    }
}
