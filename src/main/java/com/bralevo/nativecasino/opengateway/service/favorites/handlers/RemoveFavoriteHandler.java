/*
 * Handles the remove-favorite reply: it pulls errorCode and errorMessage from the message data and
 * hands them to FavoritesListeners.notifyRemoveError.
 */
package com.bralevo.nativecasino.opengateway.service.favorites.handlers;

import com.bralevo.nativecasino.opengateway.service.messages.MessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveFavoriteHandler extends MessageHandler
{
    protected final com.bralevo.nativecasino.opengateway.service.favorites.FavoritesListeners listener;
    
    public RemoveFavoriteHandler(com.bralevo.nativecasino.opengateway.service.favorites.FavoritesListeners listener)
    {
        this.listener = listener;
    }
    
    @Override
    public void onMessage(String message)
    {
        try
        {
            JSONObject response = getData(message);
            // If either key is missing, the JSONException skips the notification, so listeners
            // receive nothing for that message.
            listener.notifyRemoveError(response.getInt("errorCode"), response.getString("errorMessage"));
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
    }
}
