/*
 * Reacts to a registration success message by notifying every registered callback, without reading
 * the message body.
 */
package com.bralevo.nativecasino.opengateway.service.registration.handlers;

public class RegistrationSuccessHandler extends RegistrationHandler 
{
    public RegistrationSuccessHandler(com.bralevo.nativecasino.opengateway.service.registration.RegistrationListeners listener)
    {
        super(listener);
    }

    @Override
    protected void onMessage(String message)
    {
        listener.notifySuccess();
    }
}
