/*
 * Reads the status string from a favorite-status message's data and broadcasts it through
 * FavoritesListeners.notifyStatus.
 */
package com.bralevo.nativecasino.opengateway.service.favorites.handlers;

import com.bralevo.nativecasino.opengateway.service.messages.MessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteStatusHandler extends MessageHandler
{
    protected final com.bralevo.nativecasino.opengateway.service.favorites.FavoritesListeners listener;
    
    public FavoriteStatusHandler(com.bralevo.nativecasino.opengateway.service.favorites.FavoritesListeners listener)
    {
        this.listener = listener;
    }
    
    @Override
    public void onMessage(String message)
    {
        try
        {
            JSONObject response = getData(message);
            // A missing status key makes getString throw JSONException, so no listener hears of
            // that message.
            listener.notifyStatus(response.getString("status"));
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
    }
}
