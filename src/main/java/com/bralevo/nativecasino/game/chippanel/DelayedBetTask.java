/*
 * Posted by canPlaceChip; it retries placeChip with delayed false, so the reserve check is skipped
 * and the remaining rules decide.
 */
package com.bralevo.nativecasino.game.chippanel;

import com.bralevo.nativecasino.common.chipselection.Chip;

class DelayedBetTask implements Runnable {
	final BetArea betArea;
	final Chip chip;

	DelayedBetTask(BetArea betArea, Chip chip) {
		this.betArea = betArea;
		this.chip = chip;
	}

	@Override
	public void run() {
		betArea.placeChip(chip, false);
	}
}
