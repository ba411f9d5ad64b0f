/*
 * Takes the personalId entry from the received player details and passes it to the lobby activity;
 * a missing entry passes null, and errors are ignored.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.opengateway.service.modules.playerinfo.PlayerInfoListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  Set personal id number listener
 */
class PersonalIdListener implements PlayerInfoListener {
    final GameController lobby;

    PersonalIdListener(GameController controller) {
        lobby = controller;
    }

    @Override
    public void onPlayerInfoReceived(String detailsId, ArrayList countries, HashMap details) {
        String personalId = (String) details.get("personalId");
        lobby.lobbyActivity.setPersonalId(personalId);
    }

    @Override
    public void onErrorReceived(int code, String info, int list, String data) {

    }
}
