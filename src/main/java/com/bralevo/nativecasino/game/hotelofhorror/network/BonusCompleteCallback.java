/*
 * Runs when SpinController finishes the bonus intro. It hides the game view, asks the service to
 * spin and starts the pick game at the current total bet. PayoutTracker later ends the bonus by
 * calling the screen's onAction.
 */
package com.bralevo.nativecasino.game.hotelofhorror.network;

import com.bralevo.nativecasino.game.core.state.StateCallback;

class BonusCompleteCallback implements StateCallback {
    final BettingGameScreen screen;

    BonusCompleteCallback(BettingGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDone() {
        screen.view.hideGameView();
        screen.gameService.spin();
        screen.payoutTracker.start(screen.spinState.getTotalBet());
    }
}
