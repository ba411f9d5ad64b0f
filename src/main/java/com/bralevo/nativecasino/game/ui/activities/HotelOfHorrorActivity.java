/*
 * Connects a game to the shared game activity. After the base onCreate it creates a
 * BettingGameScreen as gameService, binds it to OpenGatewayService and hands a HotelOfHorrorScreen
 * built on that service to gameFragment. showPaytable goes to togglePause and showCheats to
 * refreshBackground on that screen. Music on/off goes to the base class first and then to the
 * HotelOfHorrorSounds singleton.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.game.hotelofhorror.network.BettingGameScreen;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorScreen;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;
import com.bralevo.nativecasino.game.ui.common.BaseGameActivity;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.resources.ViewIds;

public class HotelOfHorrorActivity extends BaseGameActivity {

    private HotelOfHorrorScreen gameController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameService = new BettingGameScreen(this, this, this, game, funMode, bettingInfo,
                isBrokenGame, ((BaseGameApplication) getApplication()).getGamesManager());
        Intent serviceIntent = new Intent(this, OpenGatewayService.class);
        // gameService receives the connection callbacks for this bind; BIND_AUTO_CREATE creates
        // the service if needed.
        bindService(serviceIntent, gameService, BIND_AUTO_CREATE);
        gameController = new HotelOfHorrorScreen(this, gameService);
        gameFragment.setGameScreen(gameController);

        ViewGroup actionBar = (ViewGroup) findViewById(ViewIds.in_game_actionbar_limits);
        // Removes all views from the in-game action bar limits area.
        actionBar.removeAllViews();
    }

    @Override
    public void showPaytable() {
        gameController.togglePause();
    }

    @Override
    public void showCheats() {
        gameController.refreshBackground();
    }

    @Override
    public void setCasinoMusic(boolean isCasinoMusic) {
        // The base class handles the setting first; then only this game's own background music is
        // started or stopped.
        super.setCasinoMusic(isCasinoMusic);
        if (isCasinoMusic) {
            HotelOfHorrorSounds.getInstance().playBackgroundMusic();
        } else {
            HotelOfHorrorSounds.getInstance().stopBackgroundMusic();
        }
    }
}
