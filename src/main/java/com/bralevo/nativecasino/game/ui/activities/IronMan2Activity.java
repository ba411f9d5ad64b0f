/*
 * Sets up a slot-style game in the shared game activity. It puts a license icon on the splash
 * screen, creates this game's own SlotGameScreen as gameService, binds it to OpenGatewayService
 * and hands a GameScreen built on it to gameFragment. showPaytable toggles the info panel and
 * showCheats updates the meters. Music on/off is applied by the base class and then by the
 * IronMan2Sounds singleton.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.game.ironman2.SlotGameScreen;
import com.bralevo.nativecasino.game.ironman2.screen.GameScreen;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Sounds;
import com.bralevo.nativecasino.game.ui.common.BaseGameActivity;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.resources.DrawableIds;
import com.bralevo.nativecasino.resources.ViewIds;

public class IronMan2Activity extends BaseGameActivity {

    private GameScreen gameController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The license icon is set on the splash screen before the game service is created.
        gameSplashScreen.setGameLicenseIcon(DrawableIds.marvel_iron_man);
        gameService = new SlotGameScreen(this, this, this, game, funMode, bettingInfo,
                isBrokenGame, ((BaseGameApplication) getApplication()).getGamesManager());
        Intent serviceIntent = new Intent(this, OpenGatewayService.class);
        // gameService is the ServiceConnection; BIND_AUTO_CREATE creates the service if it is not
        // running.
        bindService(serviceIntent, gameService, BIND_AUTO_CREATE);
        gameController = new GameScreen(this, gameService);
        gameFragment.setGameScreen(gameController);

        ViewGroup actionBar = (ViewGroup) findViewById(ViewIds.in_game_actionbar_limits);
        // Clears the in-game action bar limits area for this game.
        actionBar.removeAllViews();
    }

    @Override
    public void showPaytable() {
        gameController.toggleInfoPanel();
    }

    @Override
    public void showCheats() {
        gameController.updateMeters();
    }

    @Override
    public void setCasinoMusic(boolean isCasinoMusic) {
        // The base class takes the setting first; then this game's background music is started or
        // stopped.
        super.setCasinoMusic(isCasinoMusic);
        if (isCasinoMusic) {
            IronMan2Sounds.getInstance().playBackgroundMusic();
        } else {
            IronMan2Sounds.getInstance().stopBackgroundMusic();
        }
    }
}
