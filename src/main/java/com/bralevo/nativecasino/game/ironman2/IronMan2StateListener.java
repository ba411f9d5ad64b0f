/*
 * Receives client-state notifications from the gateway and restores an interrupted free-game
 * bonus. Only notifications for the irm2_freegames bonus change the session. Every notification,
 * matching or not, clears the screen's ready flag at the end.
 */
package com.bralevo.nativecasino.game.ironman2;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.ironman2.IronMan2ClientStateNotificationInfo;
import com.bralevo.nativecasino.opengateway.service.events.ironman2.IronMan2Listener;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

class IronMan2StateListener implements IronMan2Listener
{
    final SlotGameScreen owner;

    IronMan2StateListener(SlotGameScreen controller)
    {
        owner = controller;
    }

    @Override
    public void onClientState(IronMan2ClientStateNotificationInfo info)
    {
        CoreUtils.logMessage(SlotGameScreen.TAG, "onIronMan2ClientStateNotification " + info.toString());
        if (info.getBonusId().equals("irm2_freegames"))
        {
            owner.session.restoreFreeSpins(info.getFreeSpinsInfo());
            owner.refreshView();
            // Without an active bonus, only the overlay and stats are shown. With one, the result
            // controller is activated and the next free spin is attempted one second later.
            if (!owner.session.getSpinStats().isBonusActive()) {
				owner.refreshFreeSpins();
            }
            else {
                owner.resultController.activate();
				owner.gameView.onGameResult(owner.session.getSpinStats());
				Timer.schedule(new IronMan2SpinTask(this), 1);
            }
        }
        owner.ready = false;
    }
}
