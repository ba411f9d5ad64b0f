/*
 * Runnable that makes the activity's personal_id text view visible and fills it with the stored ID
 * after a "C.F. " prefix.
 */
package com.bralevo.nativecasino.new_lobby;

import android.view.View;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

class ShowPersonalIdRunnable implements Runnable {

    final LobbyActivity activity;
    final String personalId;

    ShowPersonalIdRunnable(LobbyActivity activity, String personalId) {
        this.activity = activity;
        this.personalId = personalId;
    }

    @Override
    public void run () {
        TextView tv = (TextView) activity.findViewById(R.id.personal_id);
        // If the current layout has no personal_id view, nothing happens and the ID is not shown.
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("C.F. " + personalId);
        }
    }
}
