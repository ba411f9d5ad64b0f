/*
 * Reports a dialog cancel, such as a back press, to the callback as true, the same value a
 * positive-button tap sends.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.DialogInterface;

import com.bralevo.nativecasino.callbacks.VisibilityListener;

final class ConfirmCancelListener implements DialogInterface.OnCancelListener
{
    final VisibilityListener callback;

    ConfirmCancelListener(VisibilityListener callback)
    {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        callback.onToggle(true);
    }
}
