/*
 * Runnable that opens a dialog on the controller's view for a game id, the string "Bonus" and a
 * limit. A BonusLimitCallback that reads this task's message answers the toggle.
 */
package com.bralevo.nativecasino.common.game;

 class BonusLimitTask
    implements Runnable
{
    final GameEventHandler handler;
    final String gameId;
    final int limit;
    final String message;

    BonusLimitTask(GameEventHandler gameeventhandler, String s, int i, String s1)
    {
        handler = gameeventhandler;
        gameId = s;
        limit = i;
        message = s1;
    }

    @Override
    public void run()
    {
        handler.controller.view.showDialog(gameId, "Bonus", limit, new BonusLimitCallback(this));
    }
}
