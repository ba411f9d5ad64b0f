/*
 * Toggle listener that finishes the game with code 700000 only when it was built with showPopup
 * set and the toggle reports true. Any other combination does nothing.
 */
package com.bralevo.nativecasino.common.game;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

 class BonusWinCallback implements VisibilityListener
{
    final GameEventHandler handler;
    final boolean showPopup;

    BonusWinCallback(GameEventHandler gameeventhandler, boolean flag)
    {
        handler = gameeventhandler;
        showPopup = flag;
    }

    @Override
    public void onToggle(boolean flag)
    {
        if(showPopup && flag)
            handler.controller.callback.finishGame(700000);
    }
}
