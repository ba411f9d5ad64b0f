/*
 * Handles the join and cancel buttons of a limits dialog, telling them apart by view ID. Join
 * reports the adapter's selected item to the callback with the remember flag false, and cancel
 * reports onDismissed.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.app.Dialog;
import android.view.View;

import com.bralevo.nativecasino.resources.ViewIds;
import com.bralevo.nativecasino.lobby.games.NativeGame;

final class LimitsDialogClickListener implements View.OnClickListener {

    private final LimitsAdapter limitsView;
    private final GameBettingCallback callback;
    private final NativeGame game;
    private final Dialog dialog;

    LimitsDialogClickListener(final LimitsAdapter limitsView, final GameBettingCallback callback, final NativeGame game, final Dialog dialog) {
        super();
        this.limitsView = limitsView;
        this.callback = callback;
        this.game = game;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == ViewIds.limits_join_button) {
            if (limitsView.getSelectedItem() != null) {
                callback.onGameJoined(game, limitsView.getSelectedItem(), false);
            }
        } else if (v.getId() == ViewIds.limits_cancel_button) {
            callback.onDismissed();
        }

        // Runs for every click, including join with nothing selected, in which case the dialog
        // closes without any callback.
        dialog.dismiss();
    }
}
