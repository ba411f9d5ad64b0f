/*
 * Receives favorite-game results. Each delivered list replaces the favorite selection held by the
 * session manager, and then the controller is told to refresh its game list. Error, status and
 * remove-error reports are accepted and ignored.
 */
package com.bralevo.nativecasino.controller;

import com.bralevo.nativecasino.opengateway.service.favorites.FavoritesCallback;

import java.util.List;

class GameListListener implements FavoritesCallback {

    final BaseController controller;

    GameListListener(BaseController controller) {
        this.controller = controller;
    }

    @Override
    public void onFavoriteGames(List favoriteGames) {
        SessionManager.getInstance().getFavoriteManager()
                .replaceSelection(favoriteGames);
        controller.notifyGameListUpdate();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }

    @Override
    public void onStatus(String status) {

    }

    @Override
    public void onRemoveError(int errorCode, String errorMessage) {

    }
}
