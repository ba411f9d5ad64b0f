/*
 * Declares the registration contract: listener management plus register, which takes the user's
 * name, birth date, email and casino name.
 */
package com.bralevo.nativecasino.opengateway.service.registration;

public interface RegistrationApi 
{
    void addListener(RegistrationCallback listener);
    
    void removeListener(RegistrationCallback listener);
     
    void register(String userName, String birthDate, String email, String casinoName);
}
