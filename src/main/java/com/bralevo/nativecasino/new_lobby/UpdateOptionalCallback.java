/*
 * Callback of the optional update dialog from checkForUpdate: it opens the update URL with an
 * ACTION_VIEW intent only when the player confirms (checked is true); declining leaves the lobby
 * as it is.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Intent;
import android.net.Uri;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

class UpdateOptionalCallback implements VisibilityListener {

    final GameController gameController;
    final String updateUrl;

    UpdateOptionalCallback(GameController gameController, String url) {
        this.gameController = gameController;
        updateUrl = url;
    }

    @Override
    public void onToggle(boolean checked) {
        if (checked) {
            gameController.lobbyActivity.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
        }
    }

}
