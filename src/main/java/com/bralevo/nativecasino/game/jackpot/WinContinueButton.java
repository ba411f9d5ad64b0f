package com.bralevo.nativecasino.game.jackpot;

import com.bralevo.nativecasino.game.ironman2.screen.base.ContinueButton;

/**
 * Continue button on the win view that ends the jackpot round.
 */
class WinContinueButton extends ContinueButton {

    final JackpotWinView winView;

    WinContinueButton(JackpotWinView winView) {
        this.winView = winView;
    }

    /**
     * The cast assumes the result of getStage() is a JackpotPanel. Anything else throws
     * ClassCastException.
     */
    @Override
    protected void onClick() {
        ((JackpotPanel) getStage()).finishJackpot();
    }

}
