/*
 * Callback of the mandatory update dialog from checkForUpdate: whatever the answer, it opens the
 * update URL with an ACTION_VIEW intent and then finishes the lobby activity.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Intent;
import android.net.Uri;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

class UpdateForcedCallback implements VisibilityListener {

    final GameController gameController;
    final String updateUrl;

    UpdateForcedCallback(GameController gameController, String url) {
        this.gameController = gameController;
        updateUrl = url;
    }

    @Override
    public void onToggle(boolean checked) {
        gameController.lobbyActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
        gameController.lobbyActivity.finish();
    }

}
