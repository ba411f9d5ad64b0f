/*
 * Closes a VisibilityDialog on click, choosing by a flag fixed at construction: true calls dismiss
 * and false calls hide. The same listener class therefore serves dialogs that are dismissed and
 * dialogs that are only hidden.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.view.View;

import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;

final class ConditionalDismissListener implements View.OnClickListener {

    private final boolean dismissOnClick;
    private final VisibilityDialog dialog;

    ConditionalDismissListener(final boolean dismissOnClick, final VisibilityDialog dialog) {
        super();
        this.dismissOnClick = dismissOnClick;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        if (dismissOnClick) {
            dialog.dismiss();
        } else {
            dialog.hide();
        }
    }
}
