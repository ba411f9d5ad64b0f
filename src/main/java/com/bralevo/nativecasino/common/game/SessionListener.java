package com.bralevo.nativecasino.common.game;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.opengateway.service.api.session.SessionCallback;
import com.bralevo.nativecasino.utils.NetworkUtils;

 class SessionListener
    implements SessionCallback
{
    final GameController controller;

    SessionListener(GameController gamecontroller)
    {
        controller = gamecontroller;
    }

    @Override
    public void onSessionStart()
    {
        SessionManager sessionmanager = SessionManager.getInstance();
        // Registers the device IP address as the "ipaddress" replacement at every session start.
        sessionmanager.putReplacement("ipaddress", NetworkUtils.getIpAddress(true));
    }

    @Override
    public void onSessionEnd()
    {
        if(controller.funMode)
        {
            // The login state is read before it is cleared below; in the other order onLogout
            // would never run.
            if(SessionManager.getInstance().isLoggedIn())
                controller.view.onLogout();
            SessionManager.getInstance().setLoggedIn(false);
        } else
        {
            SessionManager.getInstance().setLoggedIn(false);
            // Detaches the controller's listeners so no callbacks reach it after the session has
            // ended.
            controller.loginApi.removeListener(controller.loginListener);
            controller.casinoApi.removeListener(controller.balanceListener);
            controller.connectionState.removeListener(controller.lobbyListener);
            controller.jackpotApi.removeListener(controller.jackpotListener);
            controller.favoritesApi.removeListener(controller.favoritesListener);
            controller.callback.notifyEvent(100009);
        }
        // Both branches end by refreshing the login state and the menu.
        controller.view.updateLoginState();
        controller.view.updateMenu();
    }
}
