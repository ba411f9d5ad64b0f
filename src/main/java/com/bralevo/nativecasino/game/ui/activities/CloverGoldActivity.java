/*
 * Wires a game into the shared game activity. After the base onCreate it builds a SlotGameScreen
 * as gameService, binds it to OpenGatewayService and wraps it in a GameScreen controller, which it
 * hands to gameFragment. The base menu hooks go to the controller: showPaytable toggles spinning
 * and showCheats toggles autoplay. Music changes reach the base class first and are then mirrored
 * on the CloverGoldSounds singleton.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.game.spin3.SlotGameScreen;
import com.bralevo.nativecasino.game.clovergold.CloverGoldSounds;
import com.bralevo.nativecasino.game.clovergold.GameScreen;
import com.bralevo.nativecasino.game.ui.common.BaseGameActivity;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.resources.ViewIds;

public class CloverGoldActivity extends BaseGameActivity {

    private GameScreen gameController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameService = new SlotGameScreen(this, this, this, game, funMode,
                bettingInfo, isBrokenGame, ((BaseGameApplication) getApplication()).getGamesManager());
        Intent serviceIntent = new Intent(this, OpenGatewayService.class);
        // gameService is passed as the ServiceConnection, so it gets the bind callbacks;
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(serviceIntent, gameService, BIND_AUTO_CREATE);
        // The controller is built after the bind call and shares the same gameService.
        gameController = new GameScreen(this, gameService);
        gameFragment.setGameScreen(gameController);

        ViewGroup actionBar = (ViewGroup) findViewById(ViewIds.in_game_actionbar_limits);
        // Empties the in-game action bar limits area, so no views are left in it for this game.
        actionBar.removeAllViews();
    }

    @Override
    public void showPaytable() {
        gameController.toggleSpin();
    }

    @Override
    public void showCheats() {
        gameController.toggleAutoPlay();
    }

    @Override
    public void setCasinoMusic(boolean isCasinoMusic) {
        // The base class handles the setting first; then only this game's background music is
        // started or stopped.
        super.setCasinoMusic(isCasinoMusic);
        if (isCasinoMusic) {
            CloverGoldSounds.getInstance().playBackgroundMusic();
        } else {
            CloverGoldSounds.getInstance().stopBackgroundMusic();
        }
    }
}
