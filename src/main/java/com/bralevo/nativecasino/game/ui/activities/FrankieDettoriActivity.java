/*
 * Sets up a game activity with a styled title. It rebuilds the game name from the title in the
 * configured language and shows it in the header and on the splash screen, then creates a
 * FrankieGameController as gameService, binds it to OpenGatewayService and hands a GameScreen
 * built on it to gameFragment. showPaytable toggles the controller's betting panel and showCheats
 * calls applyBonusSettings. Music changes go to the base class and then to the GameSounds
 * singleton.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.game.frankie.core.FrankieGameController;
import com.bralevo.nativecasino.game.frankiedettori.GameScreen;
import com.bralevo.nativecasino.game.frankiedettori.GameSounds;
import com.bralevo.nativecasino.game.ui.common.BaseGameActivity;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.resources.ViewIds;

public class FrankieDettoriActivity extends BaseGameActivity {

    private GameScreen gameController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title must be non-empty, or the substring below throws; for example a title "Derby!"
        // becomes "DERBY" followed by a small superscript trademark sign.
        String s = game.getTitle(ConfigManager.getLanguage());
        // drop the last character and append a small trademark sign
        Spanned fname = Html.fromHtml(s.substring(0, s.length() - 1).toUpperCase()
                + "<small><small><small><sup>&trade;</sup></small></small></small>");
        ((TextView) findViewById(ViewIds.game_name)).setText(fname);
        // The same Spanned object is used for the splash screen, so the header and the splash show
        // the same styling.
        gameSplashScreen.setGameName(fname);

        gameService = new FrankieGameController(this, this, this, game, funMode,
                bettingInfo, isBrokenGame, ((BaseGameApplication) getApplication()).getGamesManager());
        Intent serviceIntent = new Intent(this, OpenGatewayService.class);
        // gameService is the ServiceConnection for this bind, and BIND_AUTO_CREATE creates the
        // service if it is not running.
        bindService(serviceIntent, gameService, BIND_AUTO_CREATE);
        gameController = new GameScreen(this, gameService);
        gameFragment.setGameScreen(gameController);

        ViewGroup actionBar = (ViewGroup) findViewById(ViewIds.in_game_actionbar_limits);
        // Clears the in-game action bar limits area, so none of its views are shown for this game.
        actionBar.removeAllViews();
    }

    @Override
    public void showPaytable() {
        gameController.toggleBettingPanel();
    }

    @Override
    public void showCheats() {
        gameController.applyBonusSettings();
    }

    @Override
    public void setCasinoMusic(boolean isCasinoMusic) {
        // The base class records the setting before this game's own music is started or stopped.
        super.setCasinoMusic(isCasinoMusic);
        if (isCasinoMusic) {
            GameSounds.getInstance().playBackgroundMusic();
        } else {
            GameSounds.getInstance().stopBackgroundMusic();
        }
    }
}
