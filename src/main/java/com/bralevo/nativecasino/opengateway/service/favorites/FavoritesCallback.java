/*
 * Declares the callbacks that FavoritesListeners fans out to: errors, status text, the favorite
 * games list and remove errors.
 */
package com.bralevo.nativecasino.opengateway.service.favorites;

import java.util.List;

public interface FavoritesCallback
{
    void onError(int errorCode, String errorMessage);
    
    void onStatus(String status);
    
    void onFavoriteGames(List favoriteGames);
    
    void onRemoveError(int errorCode, String errorMessage);    
}
