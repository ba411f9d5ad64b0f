package com.bralevo.nativecasino.game.gladiator.coliseum;

/**
 * Calls extraPickLabel.setVisible(false) when the cell's extra pick animation finishes.
 */
class HideExtraPickCallback implements AnimationFinishedListener {

	final BonusCell cell;
	
	HideExtraPickCallback(BonusCell cell) {
		this.cell = cell;
	}

	@Override
	public void onFinished() {
		cell.extraPickLabel.setVisible(false);
	}
	
}
