/*
 * Passes a dialog cancel to the betting callback's onDismissed, so cancelling is reported the same
 * way as a dismissal.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.DialogInterface;

final class CallbackCancelListener implements DialogInterface.OnCancelListener {

    private final GameBettingCallback callback;

    CallbackCancelListener(final GameBettingCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        callback.onDismissed();
    }
}
