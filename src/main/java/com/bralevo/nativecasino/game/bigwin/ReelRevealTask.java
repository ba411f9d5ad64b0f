/*
 * Timer task that shows the wild indicator with a symbol and a count after the delay given to
 * scheduleReveal.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;

class ReelRevealTask extends Timer.Task {
	final SlotGameView owner;
	final FruitSymbol spinResult;
	final int reelIndex;
	
	ReelRevealTask(SlotGameView gameView, FruitSymbol spinResult, int reelIndex) {
		owner = gameView;
		this.spinResult = spinResult;
		this.reelIndex = reelIndex;
	}
	
	@Override
	public void run() {
		owner.autoSpinPanel.setVisible(true);
		owner.autoSpinPanel.setSymbol(spinResult);
		// reelIndex goes straight to the indicator's count; ChooseWildRunnable passes 10.
		owner.autoSpinPanel.setCount(reelIndex);
	}
}
