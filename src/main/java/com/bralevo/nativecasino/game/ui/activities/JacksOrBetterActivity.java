/*
 * Starts a card game in the shared game activity. It creates a GambleController as gameService,
 * binds it to OpenGatewayService and passes a GameScreen built on it to gameFragment. It also
 * clears the action bar limits area and shows the bet-per-hand container. showPaytable updates the
 * table and showCheats refreshes the controls. Music changes go to the base class and then to the
 * GameSounds singleton.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.game.gamble.GambleController;
import com.bralevo.nativecasino.game.cheats.GameScreen;
import com.bralevo.nativecasino.game.cheats.GameSounds;
import com.bralevo.nativecasino.game.ui.common.BaseGameActivity;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.resources.ViewIds;

public class JacksOrBetterActivity extends BaseGameActivity {

    private GameScreen gameController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameService = new GambleController(this, this, this, game,
                funMode, bettingInfo, isBrokenGame, ((BaseGameApplication) getApplication()).getGamesManager());
        Intent serviceIntent = new Intent(this, OpenGatewayService.class);
        // gameService receives the bind callbacks; BIND_AUTO_CREATE creates the service if needed.
        bindService(serviceIntent, gameService, BIND_AUTO_CREATE);
        gameController = new GameScreen(this, gameService);
        gameFragment.setGameScreen(gameController);

        ViewGroup actionBar = (ViewGroup) findViewById(ViewIds.in_game_actionbar_limits);
        actionBar.removeAllViews();

        // Unlike the other game activities here, this one makes the bet-per-hand container visible
        // after emptying the action bar.
        View betPerHandContainer = findViewById(ViewIds.bet_per_hand_container);
        betPerHandContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPaytable() {
        gameController.updateTable();
    }

    @Override
    public void showCheats() {
        gameController.refreshControls();
    }

    @Override
    public void setCasinoMusic(boolean isCasinoMusic) {
        // The base class handles the setting before this game's background music is started or
        // stopped.
        super.setCasinoMusic(isCasinoMusic);
        if (isCasinoMusic) {
            GameSounds.getInstance().playBackgroundMusic();
        } else {
            GameSounds.getInstance().stopBackgroundMusic();
        }
    }

}
