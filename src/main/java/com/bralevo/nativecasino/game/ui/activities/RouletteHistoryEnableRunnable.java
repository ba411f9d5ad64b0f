/*
 * Updates the roulette history button when run: it sets the button's enabled state and picks the
 * matching background drawable, so a disabled button also looks disabled.
 */
package com.bralevo.nativecasino.game.ui.activities;

import com.bralevo.nativecasino.resources.DrawableIds;

class RouletteHistoryEnableRunnable implements Runnable {
	final RouletteActivity activity;
	final boolean enabled;

	RouletteHistoryEnableRunnable(RouletteActivity activity, boolean enabled) {
		this.activity = activity;
		this.enabled = enabled;
	}

	@Override
	public void run() {
		// Reads the activity's historyButton, so this runnable must only run after
		// setupHistoryButton has assigned it.
		activity.historyButton.setEnabled(enabled);
		if (enabled) {
			activity.historyButton.setBackgroundResource(DrawableIds.game_action_bar_history_btn);
		} else {
			activity.historyButton.setBackgroundResource(DrawableIds.game_action_bar_history_btn_disable);
		}
	}
}
