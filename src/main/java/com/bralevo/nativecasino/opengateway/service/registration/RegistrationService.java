/*
 * Connects registration to the message channel. register builds a RegistrationRequest from the
 * user's details and sends its string form through the MessageSender. Replies are routed by id,
 * through the handler map, to handlers that share this service's RegistrationListeners. Those
 * handlers in turn call every registered RegistrationCallback.
 */
package com.bralevo.nativecasino.opengateway.service.registration;

import java.util.HashMap;
import java.util.Map;

public class RegistrationService implements RegistrationApi 
{
    /**
     * REGISTRATION_REQUEST tags the outgoing request, and REGISTRATION_SUCCESS and
     * REGISTRATION_RESPONSE key the success and error handlers.
     */
    public final static Integer REGISTRATION_REQUEST = 31058;
    public final static Integer REGISTRATION_SUCCESS = 31059;
    public final static Integer REGISTRATION_RESPONSE = 31060;
    
    private final com.bralevo.nativecasino.opengateway.service.callback.MessageSender client;
    private final Map handlers = new HashMap();    
    private final RegistrationListeners listeners = new RegistrationListeners();

    public RegistrationService(com.bralevo.nativecasino.opengateway.service.callback.MessageSender client)
    {
        this.client = client;
        handlers.put(REGISTRATION_SUCCESS, new com.bralevo.nativecasino.opengateway.service.registration.handlers.RegistrationSuccessHandler(listeners));
        handlers.put(REGISTRATION_RESPONSE, new com.bralevo.nativecasino.opengateway.service.messages.registration.handlers.RegistrationErrorHandler(listeners));
    }

    // Message handlers keyed by message id.
    public Map getHandlers()
    {
        return handlers;
    }
    
    @Override
    public void addListener(RegistrationCallback listener)
    {
        listeners.addListener(listener);
    }
    
    @Override
    public void removeListener(RegistrationCallback listener)
    {
        listeners.removeListener(listener);
    }
    
    @Override
    public void register(String userName, String birthDate, String email, String casinoName)
    {
        com.bralevo.nativecasino.opengateway.service.registration.requests.RegistrationRequest request = new com.bralevo.nativecasino.opengateway.service.registration.requests.RegistrationRequest(userName, birthDate, email, casinoName);
        // This call only sends. Results reach callbacks solely through the handlers registered in
        // the constructor.
        client.send(request.toString());
    }
}
