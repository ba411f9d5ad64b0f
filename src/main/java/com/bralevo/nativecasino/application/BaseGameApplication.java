/*
 * Sets up state shared by the whole app at process start, then creates the game repository and
 * loads the native games into it.
 */
package com.bralevo.nativecasino.application;

import android.app.Application;

import com.bralevo.nativecasino.lobby.LobbyTabProvider;
import com.bralevo.nativecasino.lobby.games.GameListManager;
import com.bralevo.nativecasino.lobby.games.GameRepository;

public abstract class BaseGameApplication extends Application {
    private GameRepository gamesManager;

    @Override
    public void onCreate() {
        super.onCreate();

        // Only the lobby with id "everestCom" gets a default locale. getLobbyConfig is abstract,
        // so a subclass must create its lobby before calling super.onCreate.
        if (getLobbyConfig().getId().equals("everestCom")) {
            LocaleHelper.create(this).ensureDefaultLocale();
        }

        gamesManager = new GameListManager(getApplicationContext());
        gamesManager.loadNativeGames();
    }

    public abstract LobbyTabProvider getLobbyConfig();

    public GameRepository getGamesManager() {
        return gamesManager;
    }
}
