/*
 * Receives Hotel of Horror spin events from the game service and applies them to the owning
 * BettingGameScreen. A spin response updates stops, locked reels, line settings and highlights. A
 * client-state event also syncs the view and then either starts a follow-up spin or shows the
 * result. A spin error passes the code to the screen's handler and resets the round.
 */
package com.bralevo.nativecasino.game.hotelofhorror.network;

import com.bralevo.nativecasino.opengateway.service.events.LoggingSlotListener;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;

class SpinResponseListener extends LoggingSlotListener {

    final BettingGameScreen game;

    SpinResponseListener(BettingGameScreen screen) {
        game = screen;
    }

    @Override
    public void onHotelOfHorrorSpin(final long winAmount, final ArrayList winPositions, final int winLines, final ArrayList winLinePositions, final ArrayList winStopPositions) {
        CoreUtils.logMessage(BettingGameScreen.TAG, "onHotelOfHorrorSpinResponse");
        game.spinState.spin(winStopPositions);
        game.spinState.setLockedReels(winPositions);
        game.payoutTracker.setBetConfig(winLines, winLinePositions);
        game.controls.highlightSymbols(game.spinState.getReelResults());
    }

    @Override
    public void onHotelOfHorrorClientState(final ArrayList stopPositions, final int stopPositionShift, final int reelShift, final ArrayList lockedReels, final int freeSpinsLeft, final int freeSpinsTotal, final ArrayList featureReels, final int featureMode, final int featureStep, final int featureCount, final int control, final int multiplier, final ArrayList notlockedReels, final ArrayList blockedPositions, final ArrayList scatterPositions, final long totalBonusWinAmount) {
        CoreUtils.logMessage(BettingGameScreen.TAG, "onHotelOfHorrorClientStateNotification");
        // The line mask and bet are set before spin(stopPositions), so both are updated before
        // getReelResults is read below.
        game.spinState.setLineMaskAndBet(lockedReels, reelShift);
        game.spinState.spin(stopPositions);
        game.syncView();
        game.controls.showWinLines(game.spinState.getReelResults());

        // Locked reels are replaced only when scatter positions arrived; an empty list keeps the
        // previous locks.
        if (scatterPositions.size() > 0) {
            game.spinState.setLockedReels(scatterPositions);
        }

        // Non-empty notlockedReels means the round continues: the view is hidden and the payout
        // tracker starts a spin, and a control value of 0 also asks the service for the next spin.
        if (notlockedReels.size() > 0) {
            game.view.hideGameView();

            if (control == 0) {
                game.gameService.spin();
            }

            game.payoutTracker.startSpin(game.spinState.getTotalBet(), multiplier, notlockedReels, blockedPositions);
        } else if (game.spinState.isBonusTriggered()) {
            game.showResult(game.spinState.getSpinResult());
        }

        // Cleared after every client-state event, whichever branch ran.
        game.ready = false;
    }

    @Override
    public void onSpinError(final int type, final String message, final int code, final String result) {
        CoreUtils.logMessage(BettingGameScreen.TAG, "onSpinError " + type + " " + message + " " + code + " " + result);
        // The error code is handled before the round is reset.
        game.handleServiceError(code);
        game.resetRound();
    }

}
