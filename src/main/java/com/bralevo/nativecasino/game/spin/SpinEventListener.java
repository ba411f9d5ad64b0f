/*
 * Receives gateway slot events and feeds them into the controller. Spin responses load the grid
 * into the spin engine and land the reels; free spins responses also start the bonus overlay's
 * fires. State notifications hand free spin restoration to the render thread, and errors return
 * the game to betting. View work after a notification or error is posted with
 * Gdx.app.postRunnable.
 */
package com.bralevo.nativecasino.game.spin;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.game.fruit.FruitBarBonusGame;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;
import com.bralevo.nativecasino.opengateway.service.events.LoggingSlotListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.BC3DClientStateNotificationInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.ClientStateNotificationInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;

class SpinEventListener extends LoggingSlotListener {
    final SlotGameController controller;

    SpinEventListener(SlotGameController controller) {
        this.controller = controller;
    }

    @Override
    public void onSpinResponse(long winRatio, ArrayList gridCoords) {
        CoreUtils.logMessage(SlotGameController.TAG, "spinResponse " + winRatio);
        // The engine must take the grid first, since the reels land on the reel result it derives
        // from it.
        controller.gameState.spin(gridCoords);
        controller.reels.beginSpin(controller.gameState.getReelResult());
        // The free spins left beside the wild: a regular spin has neither
        if (controller.gameState.getSpinType() == SpinType.FREE)
            controller.view2.scheduleReveal(((FruitBarBonusGame)controller.gameState).getPayout(), (FruitSymbol) controller.gameState.getFreeSpinSymbol(), 0.1f);
    }

    @Override
    public void onBc3dSpinResponse(long winRatio, int numFreeSpins, ArrayList gridCoords) {
        CoreUtils.logMessage(SlotGameController.TAG, "onBC3DSpinResponse " + winRatio + " " + numFreeSpins);
        // Starts the free spins in the engine with the awarded count before the overlay and reels
        // read its reel result.
        controller.gameState.beginFreeSpins(gridCoords, numFreeSpins);
        controller.bonusController.getOverlay().startFires(controller.gameState.getReelResult());
        controller.reels.beginSpin(controller.gameState.getReelResult());
    }

    @Override
    public void onClientStateNotification(ClientStateNotificationInfo info) {

    }

    @Override
    public void onBc3dStateNotification(BC3DClientStateNotificationInfo info) {
        CoreUtils.logMessage(SlotGameController.TAG, "onBC3DClientStateNotification " + info.toString());
        Gdx.app.postRunnable(new FreeSpinsRunnable(this, info));
        // Clears the controller's ready flag; onSeatSelected is what sets it back to true.
        controller.ready = false;
    }

    @Override
    public void onSpinError(int msgType, String msg, int msgId, String msgParams) {
        CoreUtils.logMessage(SlotGameController.TAG, "onSpinError " + msgType + " " + msg + " " + msgId + " " + msgParams);
        // The state goes back to betting and autoplay stops before the reels are reset on the
        // render thread.
        controller.handleServiceError(msgId);
        controller.setState(SpinState.BETTING);
        controller.autoSpinState.stop();
        Gdx.app.postRunnable(new SpinErrorRunnable(this));
    }
}
