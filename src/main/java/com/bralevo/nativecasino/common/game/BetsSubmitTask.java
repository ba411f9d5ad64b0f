/*
 * Runnable that, when run, asks the controller's view to show the limits dialog with the given
 * betting info and bets. It reads the controller's awaitingGameChoice flag at run time, not when
 * the task is built.
 */
package com.bralevo.nativecasino.common.game;

import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;

 class BetsSubmitTask
    implements Runnable
{
    final GameEventHandler handler;
    final GameBettingInfo bettingInfo;
    final ArrayList bets;

    BetsSubmitTask(GameEventHandler gameeventhandler, GameBettingInfo gamebettinginfo, ArrayList arraylist)
    {
        handler = gameeventhandler;
        bettingInfo = gamebettinginfo;
        bets = arraylist;
    }

    @Override
    public void run()
    {
        handler.controller.view.showLimitsDialog(bettingInfo, bets, handler.controller.awaitingGameChoice);
    }
}
