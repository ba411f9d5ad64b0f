/*
 * Turns a favorite-games message into a list of strings taken from its favoriteGames array, then
 * passes that list to every registered favorites callback.
 */
package com.bralevo.nativecasino.opengateway.service.favorites.handlers;

import com.bralevo.nativecasino.opengateway.service.messages.MessageHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteGamesHandler extends MessageHandler
{
    protected final com.bralevo.nativecasino.opengateway.service.favorites.FavoritesListeners listener;
    
    public FavoriteGamesHandler(com.bralevo.nativecasino.opengateway.service.favorites.FavoritesListeners listener)
    {
        this.listener = listener;
    }
    
    @Override
    public void onMessage(String message)
    {
        // The list is created before the try so that it exists for the notification even if
        // getData or the array lookup throws. A message without favoriteGames yields an empty
        // list.
        List favoriteGames = new ArrayList();
        try
        {
            JSONObject data = getData(message);
            JSONArray array = data.getJSONArray("favoriteGames");        
            for (int i = 0; i < array.length(); i++)
            {
                // Example: an array of three names gives a three-element list in the same order.
                favoriteGames.add(array.getString(i));
            }
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
        // Listeners are notified even when parsing failed part way.
        listener.notifyFavoriteGames(favoriteGames);
    }
}
