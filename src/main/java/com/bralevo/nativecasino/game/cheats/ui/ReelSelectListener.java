/*
 * Symbol image click handler that scrolls the first selectedLevel columns to this symbol.
 */
package com.bralevo.nativecasino.game.cheats.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.game.model.Symbol;

class ReelSelectListener extends ClickListener {
	
	final CheatsOverlay owner;
	final Symbol symbol;

	ReelSelectListener(CheatsOverlay overlay, Symbol symbol) {
		this.owner = overlay;
		this.symbol = symbol;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// selectedLevel is read at click time, so the level chosen most recently applies.
		owner.reelStrip.applyToColumns(symbol, owner.selectedLevel);
	}
}
