/*
 * Hooks a game into the shared game activity. After the base onCreate it creates a SlotGameScreen
 * (from the slots package) as gameService, binds it to OpenGatewayService and gives a
 * FootballGameScreen built on it to gameFragment. showPaytable goes to the controller's
 * toggleFastMode and showCheats to refreshLines. Music on/off is applied by the base class and
 * then to the FootballCarnivalSounds singleton.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.game.slots.SlotGameScreen;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalSounds;
import com.bralevo.nativecasino.game.carnival.FootballGameScreen;
import com.bralevo.nativecasino.game.ui.common.BaseGameActivity;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.resources.ViewIds;

public class FootballCarnivalActivity extends BaseGameActivity {

    private FootballGameScreen gameController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameService = new SlotGameScreen(this, this, this, game, funMode,
                bettingInfo, isBrokenGame, ((BaseGameApplication) getApplication()).getGamesManager());
        Intent serviceIntent = new Intent(this, OpenGatewayService.class);
        // gameService is the ServiceConnection for this bind; BIND_AUTO_CREATE creates the service
        // if needed.
        bindService(serviceIntent, gameService, BIND_AUTO_CREATE);
        gameController = new FootballGameScreen(this, gameService);
        gameFragment.setGameScreen(gameController);

        ViewGroup actionBar = (ViewGroup) findViewById(ViewIds.in_game_actionbar_limits);
        // Removes every child of the in-game action bar limits area for this game.
        actionBar.removeAllViews();
    }

    @Override
    public void showPaytable() {
        gameController.toggleFastMode();
    }

    @Override
    public void showCheats() {
        gameController.refreshLines();
    }

    @Override
    public void setCasinoMusic(boolean isCasinoMusic) {
        // The base setting is applied first, then the game's own background track follows it.
        super.setCasinoMusic(isCasinoMusic);
        if (isCasinoMusic) {
            FootballCarnivalSounds.getInstance().playBackgroundMusic();
        } else {
            FootballCarnivalSounds.getInstance().stopBackgroundMusic();
        }
    }
}
