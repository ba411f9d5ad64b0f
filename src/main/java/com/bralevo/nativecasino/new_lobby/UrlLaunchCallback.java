package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

/**
 *  Reports the popup result to the casino api when flags are set
 */
class UrlLaunchCallback implements VisibilityListener {
    final UrlLaunchTask task;

    UrlLaunchCallback(UrlLaunchTask t) {
        task = t;
    }

    @Override
    public void onToggle(boolean visible) {
        // With flags 0 nothing is reported; otherwise every visibility change sends the url and
        // state.
        if (task.flags != 0) {
            task.lobby.lobby.casinoApi.acceptBonus(task.url, visible);
        }
    }
}
