/*
 * Runnable that, when run, formats the session manager's getLoginTime value with the shared
 * MoneyFormatter and shows the result as the balance in the activity's action bar.
 */
package com.bralevo.nativecasino.new_lobby;

import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.controller.SessionManager;

class LobbyBalanceRunnable implements Runnable {

    final LobbyActivity activity;

    LobbyBalanceRunnable(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run () {
        activity.actionBar.setBalance(MoneyFormatter.getInstance().format(SessionManager.getInstance().getLoginTime()));
    }
}
