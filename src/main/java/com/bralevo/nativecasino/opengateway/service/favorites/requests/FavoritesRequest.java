package com.bralevo.nativecasino.opengateway.service.favorites.requests;

import com.bralevo.nativecasino.opengateway.service.messages.IdMessage;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Favorites request: {"ID":id,"data":{"action":...,"favoriteGames":[...]}}. A null action is left
 * out (a load request names only the lists).
 */
public class FavoritesRequest extends IdMessage
{
    public FavoritesRequest(int id, String action, List favoriteGames)
    {
        super(id);
        try
        {
            JSONObject data = new JSONObject();
            data.putOpt("action", action);
            data.put("favoriteGames", new JSONArray(favoriteGames));
            put("data", data);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
