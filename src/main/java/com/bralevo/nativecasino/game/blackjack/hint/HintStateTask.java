/*
 * Timer task that has the owning overlay recompute its hint from the game state.
 */
package com.bralevo.nativecasino.game.blackjack.hint;

import com.badlogic.gdx.utils.Timer.Task;

class HintStateTask extends Task {

	final HintOverlay owner;

	HintStateTask(HintOverlay owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.updateHintState();
	}

}
