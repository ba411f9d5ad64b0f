/*
 * Runnable that handles a failed server connection. It closes any showing activity dialog,
 * notifies the activity, and then shows an error dialog only while the activity is resumed.
 */
package com.bralevo.nativecasino.new_lobby;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;

class ConnectionFailedRunnable implements Runnable {

    final LobbyActivity activity;

    ConnectionFailedRunnable(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run () {
        // The null check covers the case where no dialog was ever created. A dialog that exists
        // but is hidden is left as it is.
        if (activity.dialog != null && activity.dialog.isShowing())
            activity.dialog.dismiss();
        activity.onConnectionFailed();
        // The error dialog is skipped when the activity is not resumed, but onConnectionFailed has
        // already run either way.
        if (activity.resumed) {
            DialogFactory.showMessageDialog(
                            activity,
                            DialogType2.OK_CANCELABLE,
                            activity.getString(R.string.Failed_to_connect_to_server),
                            activity.getString(R.string.Error))
                    .show();
        }
    }
}
