/*
 * Runs after the wild-choosing slide ends, passing the chosen symbol to the wild chooser and the
 * indicator.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.bralevo.nativecasino.game.fruit.FruitSymbol;

class ChooseWildRunnable implements Runnable {
	final SlotGameView owner;
	final FruitSymbol spinResult;
	
	ChooseWildRunnable(SlotGameView gameView, FruitSymbol spinResult) {
		this.owner = gameView;
		this.spinResult = spinResult;
	}
	
	@Override
	public void run() {
		owner.slotViewPart.setSelectedSymbol(spinResult);
		// Count 10 and no delay; the free-spins total then resets to zero.
		owner.scheduleReveal(10, spinResult, 0);
		owner.showFreeSpinsWin(0);
		owner.redTipLabel.setVisible(false);
	}
}
