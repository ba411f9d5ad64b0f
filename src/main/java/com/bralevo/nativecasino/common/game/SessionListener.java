/*
 * Reacts to changes in the message channel's connection. On connect it stores the device IP in the
 * session under the "ipaddress" replacement key. On disconnect it clears the login state and
 * re-initialises and shows the game view. In fun mode the controller's listeners stay attached and
 * the game may be refreshed; otherwise five listeners are detached and the game is finished with
 * code 100009 before the view is rebuilt.
 */
package com.bralevo.nativecasino.common.game;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.opengateway.service.callback.MessageCallback;
import com.bralevo.nativecasino.utils.NetworkUtils;

 class SessionListener
    implements MessageCallback
{
    final GameController controller;

    SessionListener(GameController gamecontroller)
    {
        controller = gamecontroller;
    }

    @Override
    public void onConnected()
    {
        SessionManager sessionmanager = SessionManager.getInstance();
        sessionmanager.putReplacement("ipaddress", NetworkUtils.getIpAddress(true));
    }

    @Override
    public void onDisconnected()
    {
        if(controller.funMode)
        {
            // The login state is read before it is cleared below; in the other order refreshGame
            // would never run.
            if(SessionManager.getInstance().isLoggedIn())
                controller.view.refreshGame();
            SessionManager.getInstance().setLoggedIn(false);
        } else
        {
            SessionManager.getInstance().setLoggedIn(false);
            // Detaching these stops this controller from receiving login, balance, lobby, jackpot
            // and favorites callbacks after the connection drops.
            controller.loginApi.removeListener(controller.loginListener);
            controller.casinoApi.removeListener(controller.balanceListener);
            controller.connectionState.removeListener(controller.lobbyListener);
            controller.jackpotApi.removeListener(controller.jackpotListener);
            controller.favoritesApi.removeListener(controller.favoritesListener);
            controller.callback.finishGame(100009);
        }
        // This runs after either branch, so the view is re-initialised and shown even after
        // finishGame was requested.
        controller.view.runInit();
        controller.view.showGameView();
    }
}
