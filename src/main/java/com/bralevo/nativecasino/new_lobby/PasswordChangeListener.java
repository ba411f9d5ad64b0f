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
        // Any account update cancels the pending timeout; the confirmation dialog comes only from
        // onUnlocked (the password-changed message).
        lobby.cancelPendingTimeout();
        lobby.lobbyActivity.hideProgress();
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
