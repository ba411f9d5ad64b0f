/*
 * Checks the controller's hasFavorites result on each broadcast and updates the favorites tab with
 * it. When the result is false and the favorites page is showing, the content switches to the
 * featured page and its tab is selected.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.lobby.games.GameCategory;

class OnlineStatusReceiver extends BroadcastReceiver {

    final LobbyActivity activity;

    OnlineStatusReceiver(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is never inspected, so every broadcast this receiver gets triggers the same
        // check.
        boolean isOnline = activity.gameController.hasFavorites();
        activity.updateFavoritesTab(isOnline);
        if (!isOnline) {
            Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // Only a showing favorites page is replaced; any other current fragment, or none, is
            // left alone.
            if (currentFragment instanceof FavoritesFragment) {
                activity.setContentFragment(FeaturedFragment.newInstance());
                activity.selectCategory(GameCategory.Featured);
            }
        }
    }
}
