/*
 * Passes every dismissal of the dialog it is attached to into the betting callback's onDismissed,
 * whatever caused the dismissal.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.DialogInterface;

final class CallbackDismissListener implements DialogInterface.OnDismissListener {

    private final GameBettingCallback callback;

    CallbackDismissListener(final GameBettingCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        callback.onDismissed();
    }
}
