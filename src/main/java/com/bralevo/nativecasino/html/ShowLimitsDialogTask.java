/*
 * Shows the betting-limits dialog for the activity's current game when showLimits finds a demo
 * game, and keeps it as activeDialog.
 */
package com.bralevo.nativecasino.html;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.ArrayList;

class ShowLimitsDialogTask implements Runnable {
    final HtmlGameActivity activity;
    final GameBettingInfo info;
    final ArrayList list;

    ShowLimitsDialogTask(HtmlGameActivity htmlGameActivity, GameBettingInfo gameBettingInfo, ArrayList arrayList) {
        this.activity = htmlGameActivity;
        this.info = gameBettingInfo;
        this.list = arrayList;
    }

    @Override
    public void run() {
        // A limits dialog that is still showing is left alone; a dismissed one is replaced by a
        // fresh dialog.
        if (this.activity.activeDialog == null || !this.activity.activeDialog.isShowing()) {
            this.activity.activeDialog = DialogFactory.showLimitsDialog(this.activity, this.activity.game, this.info, this.list, true, new BrokenGameListener(this));
            this.activity.activeDialog.show();
            // The width comes from the limits_dialog_width dimension, truncated from float pixels
            // to int, and is set on the window after show.
            this.activity.activeDialog.getWindow().setLayout((int) this.activity.getResources().getDimension(R.dimen.limits_dialog_width), -2);
        }
    }
}
