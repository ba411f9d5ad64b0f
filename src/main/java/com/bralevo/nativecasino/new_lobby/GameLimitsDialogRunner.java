/*
 * Opens the betting-limits dialog for a native game, passing it the betting info, coin sizes,
 * fun-mode flag and result callback. The dialog is stored in the activity's shared dialog field,
 * which later runs check.
 */
package com.bralevo.nativecasino.new_lobby;

import android.view.ViewGroup;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.GameBettingCallback;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;

class GameLimitsDialogRunner implements Runnable {

    final LobbyActivity lobbyActivity;
    final NativeGame game;
    final GameBettingInfo bettingInfo;
    final ArrayList coinSizes;
    final boolean funMode;
    final GameBettingCallback listener;

    GameLimitsDialogRunner(LobbyActivity lobbyActivity, NativeGame game, GameBettingInfo bettingInfo,
                                  ArrayList coinSizes, boolean funMode, GameBettingCallback listener) {
        this.lobbyActivity = lobbyActivity;
        this.game = game;
        this.bettingInfo = bettingInfo;
        this.coinSizes = coinSizes;
        this.funMode = funMode;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Only one dialog at a time: while the activity's current dialog is still showing, this
        // run does nothing and the request is dropped.
        if (lobbyActivity.dialog == null || !lobbyActivity.dialog.isShowing()) {
            lobbyActivity.dialog = DialogFactory.showLimitsDialog(
                    lobbyActivity, game, bettingInfo, coinSizes, funMode, listener);
            lobbyActivity.dialog.show();

            // The width comes from the limits_dialog_width dimension and the cast truncates it to
            // whole pixels; the height follows the content.
            lobbyActivity.dialog.getWindow().setLayout((int) lobbyActivity.getResources()
                    .getDimension(R.dimen.limits_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }
}
