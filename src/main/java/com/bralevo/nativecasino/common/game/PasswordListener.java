package com.bralevo.nativecasino.common.game;

import android.app.Activity;

import com.bralevo.nativecasino.opengateway.service.messages.account.AccountListener;
import com.bralevo.nativecasino.resources.ResourceIds;

 class PasswordListener
    implements AccountListener
{
    final GameController controller;

    PasswordListener(GameController gamecontroller)
    {
        controller = gamecontroller;
    }

    @Override
    public void onLocked()
    {
        // The log-in answer of a locked account (the reminder's temporary password): the pending
        // timeout is cancelled before the progress is hidden, then the change-password panel opens.
        controller.cancelPendingTimeout();
        controller.view.dismissProgressDialog();
        controller.view.showChangePassword();
    }

    @Override
    public void onUnlocked()
    {
        // Requires the view to be an Activity; any other GameView implementation throws
        // ClassCastException here.
        controller.view.showInfoDialog(((Activity)controller.view).getString(ResourceIds.password_was_changed));
    }

    @Override
    public void onError(int i, String s)
    {
        controller.view.dismissProgressDialog();
        controller.view.showErrorCode(i);
    }
}
