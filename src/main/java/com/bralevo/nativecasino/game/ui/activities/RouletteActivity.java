/*
 * Runs roulette in the shared game activity. onCreate creates a RouletteGame as gameService, binds
 * it to OpenGatewayService, gives a RouletteScreen built on it to gameFragment and then sets up
 * the history button. Tapping that button toggles the screen's result panel. When casino sounds
 * change, the button's enabled state and look are updated on the UI thread. showPaytable opens a
 * paytable dialog built from the game's limits, and showCheats opens the cheat dialog.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.game.roulette.RouletteSoundPlayer;
import com.bralevo.nativecasino.game.roulette.controller.RouletteGame;
import com.bralevo.nativecasino.game.roulette.ui.RouletteScreen;
import com.bralevo.nativecasino.game.ui.common.BaseGameActivity;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.resources.FlagResources;
import com.bralevo.nativecasino.resources.ViewIds;

public class RouletteActivity extends BaseGameActivity {
	/**
	 * Package-private so RouletteHistoryClickListener's sibling RouletteHistoryEnableRunnable can
	 * reach it; it stays null until setupHistoryButton runs in onCreate.
	 */
	RelativeLayout historyButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameService = new RouletteGame(this, this, this, game, funMode,
				bettingInfo, isBrokenGame, ((BaseGameApplication) getApplication()).getGamesManager());
		Intent serviceIntent = new Intent(this, OpenGatewayService.class);
		bindService(serviceIntent, gameService, BIND_AUTO_CREATE);
		RouletteScreen rouletteController = new RouletteScreen(this,
				gameService);
		gameFragment.setGameScreen(rouletteController);
		// This runs after setGameScreen, so the click listener gets the same controller the
		// fragment shows.
		setupHistoryButton(rouletteController);
	}

	private void setupHistoryButton(RouletteScreen rouletteController) {
		historyButton = (RelativeLayout) findViewById(ViewIds.history_btn);
		// The resource flag decides whether the clock is shown; only then does the button need
		// moving.
		if (getResources().getBoolean(FlagResources.clock_enabled)) {
			// keep the history button to the left of the clock
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) historyButton
					.getLayoutParams();
			// Puts the history button to the left of clock_layout so the two views do not overlap.
			params.addRule(RelativeLayout.LEFT_OF, ViewIds.clock_layout);
			// Sets the params again so the changed rule is applied to the layout.
			historyButton.setLayoutParams(params);
		}
		historyButton.setVisibility(View.VISIBLE);
		historyButton.setOnClickListener(new RouletteHistoryClickListener(this, rouletteController));
	}

	@Override
	public void onCasinoSoundsChanged(boolean enabled) {
		// View changes must happen on the UI thread, so the button update is posted through
		// runOnUiThread.
		runOnUiThread(new RouletteHistoryEnableRunnable(this, enabled));
	}

	@Override
	public void setCasinoMusic(boolean isCasinoMusic) {
		// The base class handles the setting before the roulette background music is started or
		// stopped.
		super.setCasinoMusic(isCasinoMusic);
		if (isCasinoMusic) {
			RouletteSoundPlayer.getInstance().playBackgroundMusic();
		} else {
			RouletteSoundPlayer.getInstance().stopBackgroundMusic();
		}
	}

	@Override
	public void showPaytable() {
		// The cast holds because onCreate always assigns a RouletteGame to gameService.
		Dialog dlg = DialogFactory.showRoulettePaytable(this, ((RouletteGame) gameService).getLimits());
		dlg.show();
	}

	@Override
	public void showCheats() {
		showCheatDialog();
	}
}
