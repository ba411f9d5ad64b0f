/*
 * Base for registration message handlers: it stores the shared RegistrationListeners so subclasses
 * can notify the registered callbacks.
 */
package com.bralevo.nativecasino.opengateway.service.registration.handlers;

import com.bralevo.nativecasino.opengateway.service.messages.MessageHandler;

public abstract class RegistrationHandler extends MessageHandler
{
    protected final com.bralevo.nativecasino.opengateway.service.registration.RegistrationListeners listener;
    
    public RegistrationHandler(com.bralevo.nativecasino.opengateway.service.registration.RegistrationListeners listener)
    {
        this.listener = listener;
    }
}
