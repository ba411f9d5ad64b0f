/*
 * Click handler for a cancel control that only dismisses the given dialog, which notifies any
 * dismiss listener set on it.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.app.Dialog;
import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {

    private final Dialog dialog;

    DialogCancelClickListener(final Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
