/*
 * Ends the slide back to rest started by returnToIdle by asking the controller for a spin.
 */
package com.bralevo.nativecasino.game.bigwin;

class ExitRunnable implements Runnable {
	final SlotGameView owner;
	
	ExitRunnable(SlotGameView slotGameView) {
		this.owner = slotGameView;
	}
	
	@Override
	public void run() {
		owner.gameController.trySpin();
	}
}
