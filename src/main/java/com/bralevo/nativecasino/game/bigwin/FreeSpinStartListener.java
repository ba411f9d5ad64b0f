/*
 * Reacts to a coin dropping into the coin slot by re-enabling play: the spins flag, the bet
 * buttons and the handle scene.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.bralevo.nativecasino.game.bonus.DropListener;
import com.bralevo.nativecasino.game.handle.HandleScene;

class FreeSpinStartListener implements DropListener {
	final SlotGameView owner;
	final HandleScene backdrop;

	FreeSpinStartListener(SlotGameView gameView, HandleScene backdrop) {
		this.owner = gameView;
		this.backdrop = backdrop;
	}

	@Override
	public void onDropped() {
		// setAutoSpin ignores calls until this is true.
		owner.spinsEnabled = true;
		owner.spinControls.setBetControlsEnabled(true);
		backdrop.setEnabled(true);
	}
}
