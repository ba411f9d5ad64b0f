/*
 * Dismisses the held dialog on any click of the view it is attached to, with no check of which
 * view was clicked.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {

    private final Dialog dialog;

    DialogDismissClickListener(final Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
