/*
 * Runnable that switches the action bar to its logged-out display and tells the menu adapter its
 * data changed.
 */
package com.bralevo.nativecasino.new_lobby;

class LobbyNotifyRunnable implements Runnable {

    final LobbyActivity activity;

    LobbyNotifyRunnable(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run () {
        activity.actionBar.showLoggedOut();
        activity.menuAdapter.notifyDataSetChanged();
    }
}
