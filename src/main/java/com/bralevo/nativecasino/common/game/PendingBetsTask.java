/*
 * Runnable that shows the limits dialog for pending bets with null betting info. It passes the
 * controller's awaitingGameChoice flag as read when the task runs.
 */
package com.bralevo.nativecasino.common.game;

import java.util.ArrayList;

 class PendingBetsTask
    implements Runnable
{
    final GameEventHandler handler;
    final ArrayList bets;

    PendingBetsTask(GameEventHandler gameeventhandler, ArrayList arraylist)
    {
        handler = gameeventhandler;
        bets = arraylist;
    }

    @Override
    public void run()
    {
        handler.controller.view.showLimitsDialog(null, bets, handler.controller.awaitingGameChoice);
    }
}
