/*
 * Routes taps from the login, register and cancel buttons of one dialog: login calls start,
 * register calls stop, and any other id only closes. Every tap ends by dismissing the dialog,
 * after the callback has run.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.app.Dialog;
import android.view.View;

import com.bralevo.nativecasino.resources.ViewIds;
import com.bralevo.nativecasino.callbacks.Lifecycle;

final class AuthChoiceListener implements View.OnClickListener
{
    final Lifecycle callback;
    final Dialog dialog;

    AuthChoiceListener(Lifecycle listener, Dialog dialog)
    {
        this.callback = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == ViewIds.login_btn)
        {
            callback.start();
        }
        else if (id == ViewIds.register_btn)
        {
            callback.stop();
        }
        dialog.dismiss();
    }
}
