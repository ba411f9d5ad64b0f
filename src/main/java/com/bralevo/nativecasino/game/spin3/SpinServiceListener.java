/*
 * Handles slot service events for the screen. A spin response feeds the paylines to the evaluator
 * and shows the resulting symbols on the reels. An error is logged, its message id goes to the
 * screen, and the spin is reset to betting. Bonus payouts are stored in the tracker. A restored
 * client state rebuilds lines, bet and reels, then resumes the pick bonus from the earlier
 * selections.
 */
package com.bralevo.nativecasino.game.spin3;

import com.bralevo.nativecasino.opengateway.service.events.LoggingSlotListener;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;

class SpinServiceListener extends LoggingSlotListener {
    final SlotGameScreen screen;

    SpinServiceListener(final SlotGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSpinResponse(long bet, ArrayList paylines) {
        screen.betController.spin(paylines);
        screen.gameStage.showSymbols(screen.betController.getReelResults());
    }

    @Override
    public void onSpinError(int statusCode, String msg, int messageId, String subMessageId) {
        CoreUtils.logMessage(SlotGameScreen.TAG, "onSpinError " + statusCode + " " + msg + " " + messageId + " " + subMessageId);
        screen.handleServiceError(messageId);
        screen.resetSpin();
    }

    @Override
    public void onCloverGoldBonus(long amount, int numFreeSpins, ArrayList freeSpinPayouts) {
        screen.spinTracker.setPayouts(amount, numFreeSpins, freeSpinPayouts);
    }

    @Override
    public void onCloverGoldClientState(ArrayList reels, int column, int startRow, ArrayList stopPositions, int numReels, int startIndex, int interval, int rows, int columns, int symbols, ArrayList payoutList, ArrayList previousSelection) {
        // Line mask and bet are restored before the reels and the view refresh, so the totals
        // shown and the bonus coin values use the restored bet.
        screen.betController.setLineMaskAndBet(stopPositions, startRow);
        screen.betController.spin(reels);
        //set reels and start bonus
        screen.refreshView();
        screen.gameStage.finishSpin(screen.betController.getReelResults());
        screen.spinTracker.beginWithPayouts(screen.betController.getTotalBet(), payoutList, previousSelection);
        screen.ready = false;
    }
}
