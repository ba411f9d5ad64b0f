/*
 * Connects the favorites feature to the message channel. Outgoing calls wrap game lists in
 * FavoritesRequest objects and send their string form through the MessageSender. Incoming messages
 * are routed by id, through the map from getHandlers, to handlers that share this service's
 * FavoritesListeners. Those handlers therefore reach every callback registered through
 * addListener.
 */
package com.bralevo.nativecasino.opengateway.service.favorites;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoritesService implements FavoritesApi
{
    /**
     * Message ids: LOAD_FAVORITES and SAVE_FAVORITES tag outgoing requests, and the other four key
     * the incoming handlers.
     */
    public final static Integer LOAD_FAVORITES = 31103;
    public final static Integer SAVE_FAVORITES = 31106;
    public final static Integer GET_FAVORITE_GAMES = 31104;
    public final static Integer ADD_FAVORITE = 311085;
    public final static Integer FAVORITE_STATUS = 31107;
    public final static Integer REMOVE_FAVORITE = 31108;

    private final com.bralevo.nativecasino.opengateway.service.callback.MessageSender client;
    /**
     * Raw map from Integer message id to handler. It is filled once in the constructor and handed
     * out by reference through getHandlers.
     */
    private final Map handlers = new HashMap();
    private final FavoritesListeners listeners = new FavoritesListeners();

    public FavoritesService(com.bralevo.nativecasino.opengateway.service.callback.MessageSender client)
    {
        this.client = client;
        // Each handler gets the same listeners instance, so a listener registered after
        // construction still receives what these handlers report.
        handlers.put(GET_FAVORITE_GAMES, new com.bralevo.nativecasino.opengateway.service.favorites.handlers.FavoriteGamesHandler(listeners));
        handlers.put(ADD_FAVORITE, new com.bralevo.nativecasino.opengateway.service.favorites.handlers.AddFavoriteHandler(listeners));
        handlers.put(FAVORITE_STATUS, new com.bralevo.nativecasino.opengateway.service.favorites.handlers.FavoriteStatusHandler(listeners));
        handlers.put(REMOVE_FAVORITE, new com.bralevo.nativecasino.opengateway.service.favorites.handlers.RemoveFavoriteHandler(listeners));
    }

    // Message handlers keyed by message id.
    public Map getHandlers()
    {
        return handlers;
    }
    
    @Override
    public void addListener(FavoritesCallback listener)
    {
        listeners.addListener(listener);
    }
    
    @Override
    public void removeListener(FavoritesCallback listener)
    {
        listeners.removeListener(listener);
    }
    
    /**
     * Asks for the favorites of the named lists (LOAD_FAVORITES); the games arrive through
     * FavoriteGamesHandler.
     */
    @Override
    public void onFavoriteGames(List favoriteGames) 
    {        
        client.send(new com.bralevo.nativecasino.opengateway.service.favorites.requests.FavoritesRequest(LOAD_FAVORITES, null, favoriteGames).toString());
    }
    
    /**
     * Sends the action ("add" or "remove") for the given games (SAVE_FAVORITES).
     */
    @Override
    public void onGamesError(String error, List favoriteGames)
    {
        // The error string fills the same request slot that onFavoriteGames leaves null.
        client.send(new com.bralevo.nativecasino.opengateway.service.favorites.requests.FavoritesRequest(SAVE_FAVORITES, error, favoriteGames).toString());
    }
}
