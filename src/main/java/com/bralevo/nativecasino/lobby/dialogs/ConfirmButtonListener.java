/*
 * Handles both buttons of a confirm dialog. It reports true when the tapped view's id equals the
 * positive button's id and false for any other view, then always dismisses the dialog. A null
 * callback skips only the report, never the dismiss.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.view.View;
import android.widget.Button;

import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;

final class ConfirmButtonListener implements View.OnClickListener
{
    final VisibilityListener callback;
    final Button button;
    final VisibilityDialog dialog;

    ConfirmButtonListener(VisibilityListener callback, Button button, VisibilityDialog dialog)
    {
        this.callback = callback;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if (callback != null)
        {
            callback.onToggle(v.getId() == button.getId());
        }
        dialog.dismiss();
    }
}
