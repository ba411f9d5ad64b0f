/*
 * Runnable that, when run, plays the general win sound through the shared sound singleton.
 */
package com.bralevo.nativecasino.game.bigwin;

class BigWinHideTask implements Runnable {
	final WildChooser wildChooser;

	BigWinHideTask(WildChooser wildChooser) {
		this.wildChooser = wildChooser;
	}

	@Override
	public void run() {
		SlotSounds.getInstance().playGeneralWin();
	}
}
