/*
 * Builds the outgoing registration message: an IdMessage tagged with REGISTRATION_REQUEST that
 * carries the four user fields under fixed keys.
 */
package com.bralevo.nativecasino.opengateway.service.registration.requests;

import com.bralevo.nativecasino.opengateway.service.registration.RegistrationService;

import org.json.JSONException;

public class RegistrationRequest extends com.bralevo.nativecasino.opengateway.service.messages.IdMessage
{
    public RegistrationRequest(String userName, String birthDate, String email, String casinoName)
    {
        super(RegistrationService.REGISTRATION_REQUEST);
        // A JSONException from put is printed and swallowed. The constructor still returns a
        // request, but it lacks the failing field and every field after it.
        try
        {
            put("userName", userName);
            put("birthDate", birthDate);
            put("email", email);
            put("casinoName", casinoName);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
