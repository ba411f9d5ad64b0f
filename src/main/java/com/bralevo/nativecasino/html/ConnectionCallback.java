/*
 * Passes both outcomes of the registration callback to the owning connection's view. On error,
 * only the numeric reason reaches showErrorCode, and the message text is dropped.
 */
package com.bralevo.nativecasino.html;

import com.bralevo.nativecasino.opengateway.service.registration.RegistrationCallback;

class ConnectionCallback implements RegistrationCallback {
    final GameServiceConnection owner;

    ConnectionCallback(GameServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.view.showConnectionError();
    }

    @Override
    public void onError(int reason, String message) {
        owner.view.showErrorCode(reason);
    }
}
