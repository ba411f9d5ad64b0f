/*
 * Maps lobby tab selection to content using the tab's game category tag. Featured and favorites
 * each get a fresh fragment, and any other category opens its first game.
 */
package com.bralevo.nativecasino.new_lobby;

import android.support.design.widget.TabLayout;

import com.bralevo.nativecasino.lobby.games.GameCategory;
import com.bralevo.nativecasino.lobby.games.GameItem;

class GameTabSelectedListener implements TabLayout.OnTabSelectedListener {

    final LobbyActivity activity;

    GameTabSelectedListener(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // While the activity's suppressTabCallbacks flag is set, selecting a tab changes nothing
        // here.
        if (!activity.suppressTabCallbacks) {
            // The tab's tag must be a GameCategory, or the cast throws.
            GameCategory category = (GameCategory) tab.getTag();
            if (category == GameCategory.Featured) {
                activity.setContentFragment(FeaturedFragment.newInstance());
            } else if (category == GameCategory.Favorites) {
                activity.setContentFragment(FavoritesFragment.newInstance());
            } else {
                // Takes element 0 of the category's game list, so an empty list throws
                // IndexOutOfBoundsException. The element must also be a GameItem.
                activity.showGame((GameItem) activity.getGames(category).get(0));
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
