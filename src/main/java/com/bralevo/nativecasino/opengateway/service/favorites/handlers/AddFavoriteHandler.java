/*
 * Handles the add-favorite reply message: it reads an error code and message from the message data
 * and reports them through FavoritesListeners.notifyError.
 */
package com.bralevo.nativecasino.opengateway.service.favorites.handlers;

import com.bralevo.nativecasino.opengateway.service.messages.MessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFavoriteHandler extends MessageHandler
{
    protected final com.bralevo.nativecasino.opengateway.service.favorites.FavoritesListeners listener;
    
    public AddFavoriteHandler(com.bralevo.nativecasino.opengateway.service.favorites.FavoritesListeners listener)
    {
        this.listener = listener;
    }
    
    @Override
    public void onMessage(String message)
    {
        try
        {
            // getInt and getString throw JSONException when a key is missing or holds the wrong
            // kind of value. In that case nothing is reported, and only the stack trace is
            // printed.
            JSONObject response = getData(message);
            listener.notifyError(response.getInt("errorCode"), response.getString("errorMessage"));
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
    }
}
