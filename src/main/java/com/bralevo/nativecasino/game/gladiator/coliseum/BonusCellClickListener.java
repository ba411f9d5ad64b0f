/*
 * Forwards a click on a bonus cell to the listener as onPicked with the cell's index, but only
 * while the cell is selectable and not yet revealed.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BonusCellClickListener extends ClickListener {

	final BonusCell cell;
	final BonusCellListener listener;
	final int index;
	
	BonusCellClickListener(BonusCell cell, BonusCellListener listener, int index) {
		this.cell = cell;
		this.listener = listener;
		this.index = index;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (!cell.revealed && cell.selectable) {
			listener.onPicked(index);
		}
	}
	
}
