package com.bralevo.nativecasino.new_lobby;

import android.support.design.widget.bx;
import android.support.design.widget.cc;

import com.bralevo.nativecasino.lobby.games.GameCategory;
import com.bralevo.nativecasino.lobby.games.GameItem;

/**
 * Handles tab selection for game categories; the other two callbacks are empty.
 */
class GameTabSelectedListener implements bx {

    final LobbyActivity activity;

    GameTabSelectedListener(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(cc tab) {
        // While suppressTabSelection is set, tab selection triggers no navigation.
        if (!activity.suppressTabSelection) {
            // The cast throws ClassCastException unless the tab value is a GameCategory.
            GameCategory category = (GameCategory) tab.a();
            if (category == GameCategory.Featured) {
                activity.showContentFragment(FeaturedFragment.newInstance());
            } else if (category == GameCategory.Favorites) {
                activity.showContentFragment(FavoritesFragment.newInstance());
            } else {
                // Other categories open their first game, so an empty game list for the category
                // makes get(0) throw.
                activity.openGame((GameItem) activity.getGames(category).get(0));
            }
        }
    }

    @Override
    public void b(cc tab) {

    }

    @Override
    public void c(cc tab) {

    }
}
