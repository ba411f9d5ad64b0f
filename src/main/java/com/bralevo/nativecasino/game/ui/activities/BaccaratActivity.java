/*
 * Hosts the baccarat game. onCreate builds a BaccaratGameService from inherited fields, binds it
 * to OpenGatewayService, and gives the game fragment a command handler that wraps the service. The
 * quick-play setting sets CardAnimator's speed at start-up and again whenever its checkbox
 * changes. Music, paytable, cheats and the settings dialog are passed on to baccarat-specific
 * helpers, while the lifecycle callbacks only log and then delegate.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.common.activity.utils.CasinoSetting;
import com.bralevo.nativecasino.game.baccarat.BaccaratCommandHandler;
import com.bralevo.nativecasino.game.baccarat.BaccaratLoader;
import com.bralevo.nativecasino.game.animation.CardAnimator;
import com.bralevo.nativecasino.game.baccarat3.BaccaratGameService;
import com.bralevo.nativecasino.game.ui.common.BaseGameActivity;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

public class BaccaratActivity extends BaseGameActivity {

    private static final String TAG = BaccaratActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CoreUtils.logMessage(TAG, "onCreate");
        // The service built below reads the inherited game, funMode, bettingInfo and isBrokenGame
        // fields, and the handler goes to the inherited gameFragment, so these steps come after
        // the base onCreate.
        super.onCreate(savedInstanceState);
        BaccaratGameService gameService = new BaccaratGameService(this, this, this,
                game, funMode, bettingInfo, isBrokenGame, ((BaseGameApplication)
                getApplication()).getGamesManager());
        // The service is stored in the inherited field and is also used locally below, as the
        // binding connection and inside the command handler.
        this.gameService = gameService;
        Intent gameServiceIntent = new Intent(this, OpenGatewayService.class);
        // The service object itself is passed as the connection for this bind. BIND_AUTO_CREATE
        // makes Android create OpenGatewayService if it is not already running while the binding
        // exists.
        bindService(gameServiceIntent, gameService, Context.BIND_AUTO_CREATE);

        BaccaratCommandHandler handler = new BaccaratCommandHandler(this, gameService);
        gameFragment.setGame(handler);

        // Applies the stored quick-play choice so card animations start at the saved speed.
        // onCheckedChanged updates the speed on later changes.
        CardAnimator.setFastSpeed(CasinoSetting.QUICK_PLAY.isEnabled(this));
    }

    @Override
    protected void onDestroy() {
        CoreUtils.logMessage(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        CoreUtils.logMessage(TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        CoreUtils.logMessage(TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onStart() {
        CoreUtils.logMessage(TAG, "onStart");
        super.onStart();
    }

    @Override
    protected Dialog createSettingsDialog() {
        // The settings dialog gets the common settings list combined with the baccarat-only list,
        // each turned into CasinoSetting tags from its string-array labels.
        return DialogFactory.showSettingsDialog(this, concatTags(CasinoSetting.fromLabels(this,
                getResources().getStringArray(R.array.settings_list_items)),
                CasinoSetting.fromLabels(this,
                        getResources().getStringArray(R.array.settings_list_items_baccarat))), this);
    }

    @Override
    public void setCasinoMusic(boolean enable) {
        super.setCasinoMusic(enable);
        if (enable) {
            BaccaratLoader.getInstance().playBackgroundMusic();
        } else {
            BaccaratLoader.getInstance().stopBackgroundMusic();
        }
    }

    @Override
    public void showPaytable() {
        // Index 0 selects the baccarat paytable; blackjack passes 1 and Casino Hold'em passes 2 to
        // the same factory method.
        DialogFactory.showPaytableForGame(this, 0).show();
    }

    @Override
    public void showCheats() {
        showCheatDialog();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        // Any toggle that reaches here must carry a tag, because getTag() is dereferenced before
        // the comparison.
        if (buttonView.getTag().equals(CasinoSetting.QUICK_PLAY)) {
            CardAnimator.setFastSpeed(isChecked);
        }
    }

}
