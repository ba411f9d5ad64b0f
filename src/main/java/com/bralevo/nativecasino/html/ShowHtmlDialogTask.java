/*
 * Shows a message dialog through DialogFactory and keeps it as the activity's errorDialog, which
 * ClearHtmlDialogListener resets on dismissal.
 */
package com.bralevo.nativecasino.html;

import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

class ShowHtmlDialogTask implements Runnable {
    final DialogType2 type;
    final HtmlGameActivity activity;
    final boolean flag;
    final String title, message;
    final VisibilityListener callback;

    ShowHtmlDialogTask(HtmlGameActivity htmlGameActivity, DialogType2 type, boolean z, String title, String message, VisibilityListener callback) {
        this.activity = htmlGameActivity;
        this.type = type;
        this.flag = z;
        this.title = title;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // A new dialog is built when none is open, when the open one's getParent differs from
            // the requested type, or when the flag forces it. For example, while an OK_CANCELABLE
            // error is still open, a second showError call, with the flag false, is skipped.
            if (this.activity.errorDialog == null || this.type != this.activity.errorDialog.getParent() || this.flag) {
                this.activity.errorDialog = DialogFactory.showMessageWithCallback(this.activity, this.type, this.message, this.title, this.callback);
                this.activity.errorDialog.setOnDismissListener(new ClearHtmlDialogListener(this));
                this.activity.errorDialog.show();
            }
        } catch (IllegalStateException e) {
            // Showing can fail once the activity has stopped; that case is logged and the request
            // is dropped.
            CoreUtils.logMessage(HtmlGameActivity.TAG, "Tried to show dialog after on stop. Ignored.");
        }
    }
}
