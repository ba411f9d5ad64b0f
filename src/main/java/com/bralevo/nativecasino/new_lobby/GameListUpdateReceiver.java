/*
 * Handles the local "gameListUpdate" broadcast for a GamePreviewFragment by redrawing only its
 * favorite star.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GameListUpdateReceiver extends BroadcastReceiver {
    final GamePreviewFragment preview;

    GameListUpdateReceiver(GamePreviewFragment preview) {
        this.preview = preview;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        preview.refreshFavorite();
    }
}
