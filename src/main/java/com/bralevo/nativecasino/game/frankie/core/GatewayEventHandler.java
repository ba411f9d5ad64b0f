/*
 * Receives spin and bonus events from the gateway service and applies them to the controller
 * fields it shares in this package: game state, views and bonus session. Spin responses update the
 * game model directly. Pick and race results are posted to the libGDX rendering thread as
 * PrizeResultTask and ReelStopTask. Client-state notifications rebuild the model and resume the
 * feature their spin type string names. Errors are logged and passed to the controller's service
 * error handling.
 */
package com.bralevo.nativecasino.game.frankie.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.opengateway.service.events.LoggingSlotListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.frankiedettory.BonusPrizeInfo;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;

class GatewayEventHandler extends LoggingSlotListener {

    final FrankieGameController controller;

    GatewayEventHandler(FrankieGameController controller) {
        this.controller = controller;

    }

    @Override
    public void onSpinResponse(long winAmount, ArrayList paylineWins) {
        // The model is updated first so the reels, scatter check and free-spin count below read
        // the new result.
        controller.gameState.spin(paylineWins);
        controller.gameView.showWinLines(controller.gameState.getReelResults());
        // A scatter activates the bonus session now, which blocks flings and autoplay until it
        // ends.
        if (controller.gameState.getSpinResult().getScatter().isTriggered()) {
            controller.bonus.activate();
        }
        if (controller.gameState.getSpinType() == SpinType.FREE) {
            // Free-spin reel stops are scheduled with the remaining free-spin count.
            controller.gameView.scheduleReelStop(controller.gameState.getSpinStats().getFreeSpins());
        }

    }

    @Override
    public void onFrankieDettoriBonus(String featureId, int remainingSpins, int winAmount, ArrayList paylineWins, ArrayList coinsWithMultipliers) {

    }

    @Override
    public void onFrankieDettoriBonusPick(BonusPrizeInfo prizeInfo, ArrayList bonusPrizeCoins) {
        // postRunnable runs the pick result on the libGDX rendering thread, where views may be
        // changed.
        Gdx.app.postRunnable(new PrizeResultTask(this, prizeInfo, bonusPrizeCoins));
    }

    @Override
    public void onFrankieDettoriBonusRace(int featureIndex, int featureChoice, ArrayList randomNumbers) {
        // The task receives the choice before the index, the reverse of this callback's
        // parameters.
        Gdx.app.postRunnable(new ReelStopTask(
                this,
                featureChoice,
                featureIndex,
                randomNumbers));
    }

    @Override
    public void onFrankieDettoriBonusError(int requestId, String className, int error, String prms) {
        CoreUtils.logMessage(
                FrankieGameController.TAG,
                "onFrankieDettoriBonusErrorResponse "
                        + requestId + " "
                        + className + " "
                        + error + " "
                        + prms);
        controller.handleServiceError(error);
    }


    @Override
    public void onFrankieDettoriClientState(int totalFreeSpins, int freeSpins, ArrayList symbols, String gameState, int reelCount,
                             int rowCount, int lineCount, boolean lastSpin, long totalWin, long initialCoins,
                             ArrayList payLines, int totalWinMultiplier, String spinType, ArrayList reelStopPositions,
                             ArrayList paylineWins, int finalPrize, int finalTargetAnimalIndex,
                             ArrayList racePrizes, double prize, double stake, PTCCard jackpotWinnerCardDetails,
                             long numericValueBeforeSpin, int virtualPot, String currentGameFriendlyName, int resultStatus) {
        CoreUtils.logMessage(FrankieGameController.TAG, "onFrankieDettoriClientStateNotification");
        // Line mask and bet are restored from the symbol list and free-spin count, then the
        // paylines re-applied so refreshView and hideWinLines show the restored round.
        controller.gameState.setLineMaskAndBet(symbols, freeSpins);
        controller.gameState.spin(payLines);
        controller.refreshView();
        controller.gameView.hideWinLines(controller.gameState.getReelResults());
        // spinType must not be null; the branches compare distinct strings, so at most one of them
        // runs.
        if (spinType.equals("fdt_race")) {
            controller.gameState.startFreeSpins(totalFreeSpins, totalWin, initialCoins);
            // A final prize of -1 starts the race through the controller; any other value goes
            // straight to the race view with that prize, target index and race prizes.
            if (finalPrize == -1) {
                controller.startRace();
            } else {
                controller.bonusView.startRace(finalPrize, finalTargetAnimalIndex, racePrizes);
            }
        }
        if (spinType.equals("fdt_pick") ||
                spinType.equals("pick") ||
                spinType.equals("fdt_pick,fdt_race")) {
            // Free spins are set up only if the restored result also triggered the race.
            if (controller.gameState.getSpinResult().getFeatureInfo().isBonusTriggered()) {
                controller.gameState.startFreeSpins(totalFreeSpins, totalWin, initialCoins);
            }
            controller.gateway.sendBonusChoice("click2start", 1, "fdt_pick", 0);
            controller.bonus.startWithPrizes(
                    controller.gameState.getTotalBet(),
                    totalWin,
                    reelStopPositions,
                    paylineWins);
        }
        // Like handleInvalidGame: free spins come from the notification and DelayedStartTask
        // follows one second later.
        if (spinType.equals("invalid_game_name")) {
            controller.gameState.startFreeSpins(totalFreeSpins, totalWin, initialCoins);
            controller.gameView.applyResult(controller.gameState.getSpinStats());
            Timer.schedule(new DelayedStartTask(this), 1);
        }
        // ready is cleared after every client-state notification, whatever its spin type.
        controller.ready = false;
    }

    @Override
    public void onSpinError(int requestId, String className, int error, String prms) {
        CoreUtils.logMessage(
                FrankieGameController.TAG,
                "onSpinError "
                        + requestId + " "
                        + className + " "
                        + error + " "
                        + prms);
        // The error is handled first, then the reels, state and autoplay are reset.
        controller.handleServiceError(error);
        controller.resetAfterError();
    }
}
