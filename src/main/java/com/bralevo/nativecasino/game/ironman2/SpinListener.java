/*
 * Receives spin callbacks and forwards them to a SlotGameScreen, sharing its session and gameView.
 * A response is logged, applied to the session, and the resulting reel stops are pushed to the
 * view.
 */
package com.bralevo.nativecasino.game.ironman2;

import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;
import com.bralevo.nativecasino.opengateway.service.events.LoggingSlotListener;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;

class SpinListener extends LoggingSlotListener {
        
        final SlotGameScreen game;
        
        SpinListener(SlotGameScreen game) {
            this.game = game;
        }

        @Override
        public void onSpinResponse(long roundId, ArrayList result) {
            String out = "";
            // Each element is cast to Integer, so the list must hold only integers; the last value
            // keeps a trailing ", ".
            for (Object item : result)
                out += (Integer) item + ", ";
            CoreUtils.logMessage(SlotGameScreen.TAG, "spinResponse " + roundId + " result " + out);

            // The session must consume the result first, because getReelResults reads what spin
            // just computed.
            game.session.spin(result);
            game.gameView.setReelStops(game.session.getReelResults());
            // Only free spins adjust reel speed, using the session's current spin count.
            if (game.session.getSpinType() == SpinType.FREE)
                game.gameView.setReelSpeed(game.session.getSpinStats().getSpinCount());
        }

        @Override
        public void onSpinError(int currentStatus, String roundId, int errorCode, String errorMessage) {
            CoreUtils.logMessage(SlotGameScreen.TAG,
                    "onSpinError " + currentStatus + " " + roundId + " " + errorCode + " " + errorMessage);
            // Every error, whatever its code, ends with the spin being reset.
            game.handleServiceError(errorCode);
            game.resetSpin();
        }

    }
