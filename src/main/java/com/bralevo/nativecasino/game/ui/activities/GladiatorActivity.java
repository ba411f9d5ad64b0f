/*
 * Starts a table game in the shared game activity. It sets the splash license text, creates a
 * SpinController as gameService, binds it to OpenGatewayService and passes a TableScreen built on
 * it to gameFragment. showPaytable toggles the screen's overlay and showCheats refreshes its HUD.
 * Music changes go to the base class and then to the SoundManager singleton.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.game.coliseum.SpinController;
import com.bralevo.nativecasino.game.gladiator2.SoundManager;
import com.bralevo.nativecasino.game.gladiator2.TableScreen;
import com.bralevo.nativecasino.game.ui.common.BaseGameActivity;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.resources.ResourceIds;
import com.bralevo.nativecasino.resources.ViewIds;

public class GladiatorActivity extends BaseGameActivity {

    private TableScreen gameController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The license text is taken from resources and set on the splash screen before the game
        // service is created.
        gameSplashScreen.setLicenseText(getString(ResourceIds.gladiator_splash_text));
        gameService = new SpinController(this, this, this, game, funMode, bettingInfo, isBrokenGame, ((BaseGameApplication) getApplication()).getGamesManager());
        Intent serviceIntent = new Intent(this, OpenGatewayService.class);
        // gameService serves as the ServiceConnection; BIND_AUTO_CREATE creates the service if it
        // is absent.
        bindService(serviceIntent, gameService, BIND_AUTO_CREATE);
        gameController = new TableScreen(this, gameService);
        gameFragment.setGameScreen(gameController);

        ViewGroup actionBar = (ViewGroup) findViewById(ViewIds.in_game_actionbar_limits);
        // Empties the in-game action bar limits area for this game.
        actionBar.removeAllViews();
    }

    @Override
    public void showPaytable() {
        gameController.toggleOverlay();
    }

    @Override
    public void showCheats() {
        gameController.updateHud();
    }

    @Override
    public void setCasinoMusic(boolean isCasinoMusic) {
        // The base class takes the setting first; this game's background music then follows it.
        super.setCasinoMusic(isCasinoMusic);
        if (isCasinoMusic) {
            SoundManager.getInstance().playBackgroundMusic();
        } else {
            SoundManager.getInstance().stopBackgroundMusic();
        }
    }
}
