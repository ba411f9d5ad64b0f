/*
 * Visibility callback that asks the lobby activity to refresh each time it fires, ignoring the
 * isVisible argument.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

class RefreshCallback implements VisibilityListener {

    final LobbyActivity activity;

    RefreshCallback(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean isVisible) {
        activity.refresh();
    }
}
