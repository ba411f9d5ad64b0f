/*
 * Runnable that, when run, pushes the game controller's current menu into a featured fragment's
 * promotions.
 */
package com.bralevo.nativecasino.new_lobby;

import android.support.v4.app.Fragment;

class FragmentUpdateRunnable implements Runnable {

    final LobbyActivity activity;
    final Fragment fragment;

    FragmentUpdateRunnable(LobbyActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * The stored fragment must be a FeaturedFragment, or the cast below throws ClassCastException.
     */
    @Override
    public void run () {
        ((FeaturedFragment) fragment).updatePromotions(activity.gameController.getMenu());
    }
}
