/*
 * Reacts to the game-betting dialog. Joining a game finishes the host's activity with result code
 * 400000 and an intent carrying the game, its previous betting info and an isBrokenGame flag set
 * to true. Dismissing the dialog resets the money formatter's demo-currency setting from the
 * activity's fun mode.
 */
package com.bralevo.nativecasino.html;

import android.content.Intent;

import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.lobby.dialogs.GameBettingCallback;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

class BrokenGameListener implements GameBettingCallback {
    final ShowLimitsDialogTask host;

    BrokenGameListener(ShowLimitsDialogTask host) {
        this.host = host;
    }

    @Override
    public void onGameJoined(NativeGame game, GameBettingInfo previousBettingInfo, boolean newBettingHistory) {
        Intent intent = new Intent();
        intent.putExtra("game", game);
        intent.putExtra("gameBettingInfo", previousBettingInfo);
        intent.putExtra("isBrokenGame", true);

        host.activity.finishWithResult(400000, intent);
    }

    @Override
    public void onDismissed() {
        MoneyFormatter.getInstance().setUseDemoCurrency(host.activity.isFunMode);
    }
}
