/*
 * Click handler for an OK control that only dismisses the given dialog and reports no result of
 * its own.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.app.Dialog;
import android.view.View;

final class DialogOkClickListener implements View.OnClickListener {

    private final Dialog dialog;

    DialogOkClickListener(final Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
