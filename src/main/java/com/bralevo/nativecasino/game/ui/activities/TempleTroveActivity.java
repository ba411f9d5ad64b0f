/*
 * Connects a slot game to the shared game activity. After the base onCreate it creates a
 * PyramidGame as gameService, binds it to OpenGatewayService and hands a GameScreen built on that
 * service to gameFragment. showPaytable toggles quick spin and showCheats refreshes the bet info.
 * Music changes go to the base class and then to the SlotSoundManager singleton.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.game.bonus.flow.PyramidGame;
import com.bralevo.nativecasino.game.slot.view.GameScreen;
import com.bralevo.nativecasino.game.slot.view.SlotSoundManager;
import com.bralevo.nativecasino.game.ui.common.BaseGameActivity;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.resources.ViewIds;

public class TempleTroveActivity extends BaseGameActivity {

    private GameScreen gameController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameService = new PyramidGame(this, this, this, game, funMode,
                bettingInfo, isBrokenGame, ((BaseGameApplication) getApplication()).getGamesManager());
        Intent serviceIntent = new Intent(this, OpenGatewayService.class);
        // gameService is the ServiceConnection for this bind; BIND_AUTO_CREATE creates the service
        // if it is not running.
        bindService(serviceIntent, gameService, BIND_AUTO_CREATE);
        gameController = new GameScreen(this, gameService);
        gameFragment.setGameScreen(gameController);

        ViewGroup actionBar = (ViewGroup) findViewById(ViewIds.in_game_actionbar_limits);
        // Removes every view from the in-game action bar limits area for this game.
        actionBar.removeAllViews();
    }

    @Override
    public void showPaytable() {
        gameController.toggleQuickSpin();
    }

    @Override
    public void showCheats() {
        gameController.refreshBetInfo();
    }

    @Override
    public void setCasinoMusic(boolean isCasinoMusic) {
        // The base class records the setting; then this game's background music is started or
        // stopped to match.
        super.setCasinoMusic(isCasinoMusic);
        if (isCasinoMusic) {
            SlotSoundManager.getInstance().playBackgroundMusic();
        } else {
            SlotSoundManager.getInstance().stopBackgroundMusic();
        }
    }
}
