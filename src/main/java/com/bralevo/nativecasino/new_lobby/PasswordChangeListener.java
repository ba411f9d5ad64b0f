package com.bralevo.nativecasino.new_lobby;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.opengateway.service.messages.account.AccountListener;

/**
 *  Password change listener
 */
class PasswordChangeListener implements AccountListener {

    final GameController lobby;

    PasswordChangeListener(GameController g) {
        lobby = g;
    }

    @Override
    public void onLocked() {
        // The log-in answer of a locked account (the reminder's temporary password): the login's
        // timeout and progress end, and the change-password panel asks for a new password.
        lobby.cancelPendingTimeout();
        lobby.lobbyActivity.hideProgress();
        lobby.lobbyActivity.runOnUiThread(new ChangePasswordRunnable(lobby.lobbyActivity));
    }

    @Override
    public void onUnlocked() {
        lobby.lobbyActivity.showDialog("", lobby.lobbyActivity.getString(R.string.password_was_changed));
    }

    @Override
    public void onError(int code, String info) {
        lobby.lobbyActivity.hideProgress();
        lobby.lobbyActivity.showErrorDialog(code);
    }

}
