/*
 * Hosts a slot game. onCreate builds a SlotGameController as the game service, binds it to
 * OpenGatewayService, and shows it through a WheelScreen kept in game2, which every later method
 * works on. The paytable button toggles the screen's overlay, and back closes that overlay before
 * anything else. The cheats button refreshes the bet, and the music and sound settings go to the
 * screen's sound and auto-play switches. The in-game action-bar limits container is emptied after
 * the screen is set.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.game.spin.SlotGameController;
import com.bralevo.nativecasino.game.bigwin.SlotSounds;
import com.bralevo.nativecasino.game.bigwin.WheelScreen;
import com.bralevo.nativecasino.game.ui.common.BaseGameActivity;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;

public class BurningCherryActivity extends BaseGameActivity {

	private WheelScreen game2;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// Shared sounds are released only when isBrokenGame is false; when it is set, the existing
		// sounds are kept.
		if (!isBrokenGame) {
			prepareNewGame();
		}
		SlotGameController gameService = new SlotGameController(this, this, this,
				game, funMode, bettingInfo, isBrokenGame, ((BaseGameApplication) getApplication()).getGamesManager());
		this.gameService = gameService;
		Intent gameServiceIntent = new Intent(this, OpenGatewayService.class);
		bindService(gameServiceIntent, gameService, Context.BIND_AUTO_CREATE);
		
		game2 = new WheelScreen(this, gameService);
		gameFragment.setGame(game2);
		((ViewGroup)findViewById(R.id.in_game_actionbar_limits)).removeAllViews();
	}

	/** A new game starts with fresh sounds, not those a previous game left in the shared instance. */
	private void prepareNewGame() {
		SlotSounds.release();
	}
	
	@Override
	public void onBackPressed() {
		// Back first closes an open overlay, and falls through to the default back handling only
		// when no overlay is shown.
		if (game2.isOverlayShown()) {
			game2.hideOverlay();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	public void showPaytable() {
		game2.toggleOverlay();
	}

    @Override
    public void showCheats() {
        game2.refreshBet();
    }

    @Override
	public void setCasinoMusic(boolean enable) {
		super.setCasinoMusic(enable);
		game2.setSoundEnabled(enable);
	}

    @Override
    protected void onCasinoSoundsChanged(boolean isEnabled) {
        super.onCasinoSoundsChanged(isEnabled);
        // The casino sounds setting switches the screen's auto-play, not its sound; music is
        // handled in setCasinoMusic above.
        game2.setAutoPlay(isEnabled);
    }
}
