/*
 * Answer to the download warning shown by launchCurrentGame: it starts the prepared game intent
 * with request code 1, like a direct launch, whatever the value of checked.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Intent;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

class LaunchConfirmCallback implements VisibilityListener {

    final GameController gameController;
    final Intent intent;

    LaunchConfirmCallback(GameController gameController, Intent intent) {
        this.gameController = gameController;
        this.intent = intent;
    }

    @Override
    public void onToggle(boolean checked) {
        gameController.lobbyActivity.startActivityForResult(intent, 1);
    }

}
