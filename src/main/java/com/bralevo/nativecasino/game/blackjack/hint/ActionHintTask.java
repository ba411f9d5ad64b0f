/*
 * Timer task that switches the owning overlay to the action hint when it fires, but only while the
 * game is PLAYING.
 */
package com.bralevo.nativecasino.game.blackjack.hint;

import com.badlogic.gdx.utils.Timer.Task;
import com.bralevo.nativecasino.game.blackjack.GameState;

class ActionHintTask extends Task {

	final HintOverlay owner;

	ActionHintTask(HintOverlay owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.table.getState() == GameState.PLAYING) {
			owner.hintType = HintType.ACTION_HINT;
		}
	}

}
