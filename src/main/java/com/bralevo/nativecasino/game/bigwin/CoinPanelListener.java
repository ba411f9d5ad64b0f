/*
 * Shows the coin slot when the tutorial panel completes; SlotGameView hides the slot while the
 * tutorial is enabled.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.bralevo.nativecasino.game.slots.bigwin.tutorial.TutorialCallback;

class CoinPanelListener implements TutorialCallback {
	final SlotGameView owner;

	CoinPanelListener(SlotGameView parent) {
		this.owner = parent;
	}

	@Override
	public void onComplete() {
		owner.coinGroup.setVisible(true);
	}
}
