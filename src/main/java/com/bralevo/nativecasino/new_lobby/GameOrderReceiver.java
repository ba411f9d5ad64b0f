/*
 * On any received broadcast, reads the current game-order URL from the session manager and passes
 * it to the controller. The intent's action and extras are not read, so the URL must already be
 * stored in the session.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;

/**
 *  Handles change of gameorder url
 */
class GameOrderReceiver extends BroadcastReceiver {
    final GameController lobby;
    GameOrderReceiver(GameController l) {
        lobby = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        lobby.setGameOrderUrl(SessionManager.getInstance()
                .getUrl(UrlType.UT_GAMEORDER));
    }
}
