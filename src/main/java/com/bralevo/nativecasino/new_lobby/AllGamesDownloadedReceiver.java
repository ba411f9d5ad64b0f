/*
 * Listens for broadcasts and, only for the all-games-downloaded action, shows an OK dialog on the
 * lobby activity. The dialog's message and title come from string resources, and no callback is
 * attached.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;

class AllGamesDownloadedReceiver extends BroadcastReceiver {

    final LobbyActivity activity;

    AllGamesDownloadedReceiver(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored. The action is dereferenced directly, so an intent without
        // an action would throw here.
        if (intent.getAction().equals("com.bralevo.nativecasino.ALL_GAMES_DOWNLOADED")) {
            DialogFactory.showMessageWithCallback(activity, DialogType2.OK,
                    activity.getString(R.string.all_games_are_downloaded),
                    activity.getString(R.string.all_games_are_downloaded_title),
                    null).show();
        }
    }

}
