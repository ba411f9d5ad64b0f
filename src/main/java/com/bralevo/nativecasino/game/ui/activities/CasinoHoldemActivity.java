/*
 * Hosts the Casino Hold'em game. onCreate builds a HoldemGame as the game service, binds it to
 * OpenGatewayService, and sets a TableScreen on the game fragment. The quick-play setting switches
 * AnimationQueue's fast mode at start-up and on each checkbox change. The paytable opens through
 * the shared dialog factory at index 2, music starts or stops the hold'em background track, and
 * the settings dialog combines the common list with the hold'em list.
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
import com.bralevo.nativecasino.game.holdem.round.HoldemGame;
import com.bralevo.nativecasino.game.holdem.table.HoldemSounds;
import com.bralevo.nativecasino.game.holdem.table.TableScreen;
import com.bralevo.nativecasino.game.table.animation.AnimationQueue;
import com.bralevo.nativecasino.game.ui.common.BaseGameActivity;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;

public class CasinoHoldemActivity extends BaseGameActivity  {

	private TableScreen game3;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HoldemGame gameService = new HoldemGame(this, this, this, game, funMode, bettingInfo, isBrokenGame,
				((BaseGameApplication) getApplication()).getGamesManager());
		this.gameService = gameService;
		Intent gameServiceIntent = new Intent(this, OpenGatewayService.class);
		bindService(gameServiceIntent, gameService, Context.BIND_AUTO_CREATE);
		
		game3 = new TableScreen(this, gameService);
		gameFragment.setGame(game3);
		
		// Applies the stored quick-play choice to the static animation queue so the table starts
		// at the saved speed.
		AnimationQueue.setFastMode(CasinoSetting.QUICK_PLAY.isEnabled(this));
	}
	
	@Override
	public void showPaytable() {
        // Index 2 selects this game's paytable; baccarat uses 0 and blackjack uses 1.
        DialogFactory.showPaytableForGame(this, 2).show();
	}
	
    @Override
    public void showCheats() {
        showCheatDialog();
    }
    
    @Override
	public void setCasinoMusic(boolean enable) {
		super.setCasinoMusic(enable);
		if (enable) {
            HoldemSounds.getInstance().playBackgroundMusic();
        } else {
            HoldemSounds.getInstance().stopBackgroundMusic();
        }
	}
    
    @Override
    protected Dialog createSettingsDialog() {
        // The common settings list is combined with the hold'em-specific list, each built from its
        // string-array labels.
        return DialogFactory.showSettingsDialog(this, concatTags(CasinoSetting.fromLabels(this, 
                getResources().getStringArray(R.array.settings_list_items)), 
                CasinoSetting.fromLabels(this, 
                        getResources().getStringArray(R.array.settings_list_items_ch))),this);
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        // Any toggle that reaches here must carry a tag, because getTag() is dereferenced.
        if (buttonView.getTag().equals(CasinoSetting.QUICK_PLAY)) {
            AnimationQueue.setFastMode(isChecked);
        }
    }
}
