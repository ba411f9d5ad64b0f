/*
 * Receives the outcome of a registration: success, or an integer error code with a message.
 */
package com.bralevo.nativecasino.opengateway.service.registration;

public interface RegistrationCallback
{
    void onSuccess();
    
    void onError(int errorCode, String errorMessage);
}
