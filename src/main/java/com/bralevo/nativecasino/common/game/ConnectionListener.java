/*
 * Handles the result of a registration. On success the view is asked to send the password email;
 * on error only the numeric code is shown, and the message string is ignored.
 */
package com.bralevo.nativecasino.common.game;

import com.bralevo.nativecasino.opengateway.service.registration.RegistrationCallback;

 class ConnectionListener
    implements RegistrationCallback
{
    final GameController controller;

    ConnectionListener(GameController gamecontroller)
    {
        controller = gamecontroller;
    }

    @Override
    public void onSuccess()
    {
        controller.view.sendPasswordEmail();
    }

    @Override
    public void onError(int i, String s)
    {
        controller.view.showErrorCode(i);
    }
}
