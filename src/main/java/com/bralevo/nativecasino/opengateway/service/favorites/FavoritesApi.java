/*
 * Declares the favorites service contract: listener registration plus two calls whose arguments
 * are game lists.
 */
package com.bralevo.nativecasino.opengateway.service.favorites;

import java.util.List;

public interface FavoritesApi 
{
   void addListener(FavoritesCallback listener);
   
   void removeListener(FavoritesCallback listener);
   
   void onFavoriteGames(List favoriteGames);

   void onGamesError(String error, List favoriteGames);
}
