/*
 * Runnable that updates the lobby's logged-in view. It redraws the menu, clears loading, shows the
 * username and formatted amount in the action bar, and re-enables the menu button.
 */
package com.bralevo.nativecasino.new_lobby;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.Regulation2;

class LobbyRefreshRunnable implements Runnable {

    final LobbyActivity activity;

    LobbyRefreshRunnable(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run () {
        activity.menuAdapter.notifyDataSetChanged();
        activity.clearLoading();
        // The username is read from the session's replacement map under the username key and
        // inserted into the username_format string.
        activity.actionBar.updateBalance(String.format(activity.getString(R.string.username_format), SessionManager.getInstance().getReplacement("username")),
                MoneyFormatter.getInstance().format(SessionManager.getInstance().getLoginTime()));
        activity.menuButton.setEnabled(true);
        // Marked info is requested only under the Italian regulation; every other regulation skips
        // this call.
        if (ConfigManager.getRegulation() == Regulation2.Italian) {
            activity.gameController.requestMarkedInfo();
        }
    }
}
