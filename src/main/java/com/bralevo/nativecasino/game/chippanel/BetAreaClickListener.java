/*
 * Turns a click on a non-raise bet area into placing the panel's selected chip there.
 */
package com.bralevo.nativecasino.game.chippanel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.game.holdem.round.BetPosition;

class BetAreaClickListener extends ClickListener {
	final BetArea betArea;

	BetAreaClickListener(BetArea betArea) {
		this.betArea = betArea;
	}

	@Override
	public void clicked(InputEvent e, float x, float y) {
	    /**
	     * Clicking the area places the chip selected in the panel
	     */
	    if (betArea.betType != BetPosition.RaiseBet) {
	    	// Passing true lets canPlaceChip defer a bet that is short of the reserve to a
	    	// DelayedBetTask.
	    	betArea.placeChip(betArea.chipPanel.getChip(), true);
	    }
	}
}
