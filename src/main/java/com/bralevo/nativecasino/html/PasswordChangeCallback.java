/*
 * Handles account events for the owning connection. A lock stops the pending timeout and hides
 * loading, an unlock shows the password-changed text, and an error hides loading before showing
 * its code.
 */
package com.bralevo.nativecasino.html;

import android.app.Activity;

import com.bralevo.nativecasino.opengateway.service.messages.account.AccountListener;
import com.bralevo.nativecasino.resources.ResourceIds;

class PasswordChangeCallback implements AccountListener {
    final GameServiceConnection owner;

    PasswordChangeCallback(GameServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onLocked() {
        owner.cancelPendingTimeout();
        owner.view.hideLoading();
    }

    @Override
    public void onUnlocked() {
        // The view is cast to Activity to read the string resource, so the view passed to the
        // connection must be an Activity.
        owner.view.showMessage(((Activity) owner.view).getString(ResourceIds.password_was_changed));
    }

    @Override
    public void onError(int reason, String message) {
        owner.view.hideLoading();
        owner.view.showErrorCode(reason);
    }
}
