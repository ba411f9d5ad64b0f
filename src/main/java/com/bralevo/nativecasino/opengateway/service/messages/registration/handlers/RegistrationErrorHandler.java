package com.bralevo.nativecasino.opengateway.service.messages.registration.handlers;

import com.bralevo.nativecasino.opengateway.service.registration.RegistrationListeners;
import com.bralevo.nativecasino.opengateway.service.registration.handlers.RegistrationHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationErrorHandler extends RegistrationHandler
{
    public RegistrationErrorHandler(RegistrationListeners listener)
    {
        super(listener);
    }

    /**
     * Reads errorCode and errorMessage from the message's "data" and notifies every callback.
     * Without them the stack trace is printed and no callback runs.
     */
    @Override
    protected void onMessage(String message)
    {
        try
        {
            JSONObject data = getData(message);
            listener.notifyError(data.getInt("errorCode"), data.getString("errorMessage"));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
