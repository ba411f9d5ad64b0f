/*
 * Click listener for the menu button that toggles the left navigation drawer.
 */
package com.bralevo.nativecasino.new_lobby;

import android.view.Gravity;
import android.view.View;

import com.bralevo.nativecasino.apptracking.TrackerProxy;
import com.bralevo.nativecasino.apptracking.TrackingEvent;

class MenuClickListener implements View.OnClickListener {

    final LobbyActivity activity;

    MenuClickListener(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.drawerLayout.isDrawerOpen(Gravity.LEFT))
            activity.drawerLayout.closeDrawer(Gravity.LEFT);
        else {
            // The menu event is tracked only on the opening path, so closing the drawer is never
            // recorded.
            TrackerProxy.track(TrackingEvent.MENU);
            activity.drawerLayout.openDrawer(Gravity.LEFT);
        }
    }
}
