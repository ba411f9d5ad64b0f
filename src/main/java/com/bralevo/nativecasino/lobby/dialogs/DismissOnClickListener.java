/*
 * Dismisses the given VisibilityDialog on any click. Unlike ConditionalDismissListener, it checks
 * no flag and never hides the dialog instead.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.view.View;

import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;

final class DismissOnClickListener implements View.OnClickListener {

    private final VisibilityDialog dialog;

    DismissOnClickListener(final VisibilityDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
