package com.bralevo.nativecasino.new_lobby;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

/**
 * Shows a dialog whose style is chosen by an index into DialogType2.values().
 */
class ShowTypedDialogRunnable implements Runnable {

    final LobbyActivity activity;
    final int type;
    final String message;
    final boolean withBonus;
    final VisibilityListener callback;

    ShowTypedDialogRunnable(LobbyActivity activity, int type, String message, boolean withBonus, VisibilityListener callback) {
        this.activity = activity;
        this.type = type;
        this.message = message;
        this.withBonus = withBonus;
        this.callback = callback;
    }

    @Override
    public void run () {
        try {
            // type must be a valid DialogType2 ordinal; reordering the DialogType2 constants
            // changes which style an index selects. An out-of-range index throws
            // ArrayIndexOutOfBoundsException, which the catch below does not handle.
            DialogFactory.showMessageWithCallback(
                    activity,
                    DialogType2.values()[type],
                    message,
                    withBonus ? activity.getResources().getString(R.string.bonus) : null,
                    callback).show();
        } catch (IllegalStateException e) {
            // When the activity can no longer show dialogs, the dialog is dropped and only a log
            // line remains.
            CoreUtils.logMessage(LobbyActivity.TAG, "Tried to show dialog after on stop. Ignored.");
        }

    }
}
