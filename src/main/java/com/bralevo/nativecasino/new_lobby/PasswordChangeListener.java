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
    public void onAccountUpdated() {
        // Any account update cancels the pending timeout; the confirmation dialog comes only from
        // onPasswordChanged.
        lobby.cancelPendingTimeout();
        lobby.lobbyActivity.hideProgress();
    }

    @Override
    public void onPasswordChanged() {
        lobby.lobbyActivity.showDialog("", lobby.lobbyActivity.getString(R.string.password_was_changed));
    }

    @Override
    public void onAccountError(int code, String info) {
        lobby.lobbyActivity.hideProgress();
        lobby.lobbyActivity.showErrorDialog(code);
    }

}
