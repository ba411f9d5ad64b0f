/*
 * Runnable that, when run, tells the lobby activity to clear its loading state and does nothing
 * else.
 */
package com.bralevo.nativecasino.new_lobby;

class ClearLoadingRunnable implements Runnable {

    final LobbyActivity activity;

    ClearLoadingRunnable(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run () {
        activity.clearLoading();
    }
}
