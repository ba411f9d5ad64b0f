/*
 * Handles taps on the roulette history button by playing the click sound and toggling the result
 * panel on the RouletteScreen it was given.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.view.View;

import com.bralevo.nativecasino.game.roulette.ui.RouletteScreen;

class RouletteHistoryClickListener implements View.OnClickListener {
	final RouletteActivity activity;
	final RouletteScreen rouletteController;

	RouletteHistoryClickListener(RouletteActivity activity, RouletteScreen rouletteController) {
		this.activity = activity;
		this.rouletteController = rouletteController;
	}
	
	@Override
	public void onClick(View v) {
		// The click sound plays before the panel is toggled.
		activity.playClickSound();
        rouletteController.toggleResultPanel();
	}
}
